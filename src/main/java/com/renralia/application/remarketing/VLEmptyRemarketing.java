package com.renralia.application.remarketing;

/**
 * Defaultをreportしない
 *
 */
public class VLEmptyRemarketing implements IVLRemarketing {

  /**
   * Every report method is a no-op. getRemarketing returns this when a subclass supplies no
   * reporter.
   */
  @Override
  public void reportAppStart() {
    // nothing to do.
  }

  @Override
  public void reportReadPrologue() {
    // nothing to do.
  }

  @Override
  public void reportReadFree() {
    // nothing to do.
  }

  @Override
  public void reportNameRegister() {
    // nothing to do.
  }

  @Override
  public void reportBilling() {
    // nothing to do.
  }
}
