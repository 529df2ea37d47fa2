/*
 * Picks the receipt-confirmation CGI, switching to the pay-skip variant whenever the application's
 * debug charge-skip flag is on.
 */
package com.renralia.dao;

import com.renralia.application.VLKoiApp;
import com.renralia.define.VLCgi;

/**
 * Google課金 決済承認実行クラス
 *
 *
 */
public class VLConfirmReceiptDao extends AbstractVLComfirmDao {

  @Override
  protected VLCgi getCgi() {
    return VLKoiApp.getContext().isDebugChargeSkipFlag() ? VLCgi.CONFIRM_RECEIPT_PAY_SKIP : VLCgi.CONFIRM_RECEIPT;
  }
}
