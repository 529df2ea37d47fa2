package com.renralia.billing;

/**
 * Exception thrown when something went wrong with in-app billing. An IabException has an associated IabResult
 * (an error). To get the IAB result that caused this exception to be thrown, call
 * {@link #getResult()}.
 */
public class IabException extends Exception {

  /** serialVersionUID */
  private static final long serialVersionUID = -1221961299319757525L;

  /** 結果 */
  IabResult mResult;

  /**
   * Constructor
   * @param response int
   * @param message メッセージ
   */
  public IabException( int response, String message ) {
    // The response code and message are wrapped in an IabResult, whose message also becomes this
    // exception's message.
    this( new IabResult( response, message ) );
  }

  /**
   * Constructor
   * @param response  int
   * @param message   String
   * @param cause     原因
   */
  public IabException( int response, String message, Exception cause ) {
    this( new IabResult( response, message ), cause );
  }

  /**
   * Constructor
   * @param r IabResult
   */
  public IabException( IabResult r ) {
    // Leaves the cause null.
    this( r, null );
  }

  /**
   * Constructor
   * @param r       IabResult
   * @param cause   原因
   */
  public IabException( IabResult r, Exception cause ) {
    // r must be non-null, because its message is read before it is stored. getResult returns this
    // same object.
    super( r.getMessage(), cause );
    mResult = r;
  }

  /** @return The IAB result (error) that this exception signals. */
  public IabResult getResult() {
    return mResult;
  }

}
