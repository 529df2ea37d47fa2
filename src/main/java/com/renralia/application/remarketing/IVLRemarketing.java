package com.renralia.application.remarketing;

/**
 * Remarketing送信用インターフェース
 *
 */
public interface IVLRemarketing {

  /**
   * アプリ初回起動時
   */
  void reportAppStart();

  /**
   * プロローグ読了
   */
  void reportReadPrologue();

  /**
   * 無料エピソード読了
   */
  void reportReadFree();

  /**
   * 名前登録完了
   */
  void reportNameRegister();

  /**
   * 課金
   */
  void reportBilling();

}
