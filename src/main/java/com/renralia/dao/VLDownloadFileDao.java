/*
 * Downloads one file from a directory: the directory builds the URL path from the file name, and
 * the directory's server supplies both the retry limit and the download timeout.
 */
package com.renralia.dao;

import com.renralia.define.VLDirectory;

/**
 * ダウンロードファイル取得クラス
 *
 */
public class VLDownloadFileDao extends AbstractVLDownloadDao {

  /** 取得先ディレクトリ */
  private VLDirectory directory;

  /** ファイル名 */
  private String fileName;

  /**
   * コンストラクタ
   *
   * @param directory 取得先ディレクトリ
   * @param fileName ファイル名
   */
  public VLDownloadFileDao( VLDirectory directory, String fileName ) {
    super();
    this.directory = directory;
    this.fileName = fileName;
  }

  /**
   * @see com.renralia.dao.AbstractVLDownloadDao#getPath()
   */
  @Override
  protected String getPath() {
    return directory.getPath(fileName);
  }

  /**
   * @see com.renralia.dao.IVLDao#getRetryLimit()
   */
  @Override
  public int getRetryLimit() {
    // AbstractVLDownloadDao leaves getRetryLimit unimplemented, so it is supplied here from the
    // directory's server.
    return directory.getServer().getRetryLimit();
  }

  /**
   * @see com.renralia.dao.AbstractVLDownloadDao#getTimeout()
   */
  @Override
  protected int getTimeout() {
    return directory.getServer().getTimeout();
  }
}
