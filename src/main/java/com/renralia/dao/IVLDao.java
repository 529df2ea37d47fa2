package com.renralia.dao;

/**
 * Dao階層のインターフェース
 *
 * @param <Result> 結果
 */
public interface IVLDao<Result> {
    
    /**
     * @return 結果
     */
    Result execute();
    
    /**
     * @return 再試行回数。
     */
    public int getRetryLimit();
}
