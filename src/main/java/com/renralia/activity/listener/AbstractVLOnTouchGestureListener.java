/*
 * Routes touches on a custom surface view to the action of the object under the finger. touch()
 * scales the event coordinates into x and y, finds the touched object and its action on the first
 * event of a gesture, then feeds the event to a GestureDetector whose callbacks are this class's
 * final methods. Those callbacks read the stored x and y and the chosen object and forward to the
 * action. On up or cancel, onUp notifies the action, restores a pressed button's bitmap and clears
 * the gesture state.
 */
package com.renralia.activity.listener;

import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.VLCommonErrorDialog;
import com.renralia.activity.view.AbstractVLSurfaceView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.util.VLImageUtil;
import com.renralia.util.VLLogUtil;

abstract public class AbstractVLOnTouchGestureListener extends
		AbstractVLOnTouchListener implements GestureDetector.OnGestureListener {

	private AbstractVLActivity	activity;
	private AbstractVLSurfaceView		view;

	private GestureDetector		gestureDetector;

	private IVLSurfaceViewObject	touchObject;
	private IVLSurfaceViewAction	action;

	/**
	 * Latest scaled coordinates, written by touch() before the detector runs because the callbacks
	 * read these rather than the MotionEvent.
	 */
	private int	x, y;
	/**
	 * Anchor of the gesture; null means no gesture is in progress, which makes touch() look up a
	 * new object.
	 */
	private Integer	touchX, touchY;

	/**
	 * Original bitmap of a pressed button, kept so onUp can put it back.
	 */
	private Bitmap	objectBitmap;

	public AbstractVLOnTouchGestureListener(AbstractVLActivity activity,
			AbstractVLSurfaceView view) {
		super(activity);

		this.activity = activity;
		this.view = view;
		this.gestureDetector = new GestureDetector(activity, this);
	}

	private void handleError(Throwable e) {
		(new VLCommonErrorDialog(this.activity, e)).show();
	}

	/**
	 * No catch here: a failing up() reaches touch()'s handler, while the finally still resets the
	 * gesture state.
	 */
	private final void onUp(MotionEvent event) {
		VLLogUtil.logMethodStart(this);
		try {
			if (this.action != null) {
				this.action.up(this.view, this.touchObject, this.x, this.y);
			}
		} finally {
			// Only set when onDown swapped in the pressed image.
			if (objectBitmap != null) {
				this.touchObject.setBitmap(objectBitmap);
				objectBitmap = null;
			}

			// Clearing the anchor lets the next touch pick a new object.
			this.touchX = null;
			this.touchY = null;
			this.touchObject = null;
			this.action = null;
		}
		VLLogUtil.logMethodEnd(this);
	}

	/**
	 * Offset since the last anchor, or 0 without one.
	 */
	protected int getDiffX(){
		return (touchX == null? 0 : x - touchX);
	}

	protected int getDiffY(){
		return (touchY == null? 0 : y - touchY);
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		VLLogUtil.logMethodStart(this);
		try {
			// Setting the anchor marks a gesture in progress, so later move events reuse this
			// object instead of looking it up again.
			this.touchX = x;
			this.touchY = y;
			// touchObject is non-null here because touch() only reaches the detector after finding
			// one.
			if (touchObject.isButton()) {
				objectBitmap = VLImageUtil.getObjectBitmap(touchObject);
				touchObject.setBitmap(VLImageUtil.getOnTouchButtonBitmap(objectBitmap));
			}

			if (this.action != null) {
				this.action.down(view, this.touchObject);
			}
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		VLLogUtil.logMethodStart(this);
		try {
			VLLogUtil.logD("velocityX : ", velocityX);
			VLLogUtil.logD("velocityY : ", velocityY);
			if (this.action != null) {
				this.action.fling(view, this.touchObject,
						velocityX, velocityY);
			}
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent event) {
		VLLogUtil.logMethodStart(this);
		try {
			if (this.action != null) {
				this.action.longPress(view, this.touchObject);
			}
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	@Override
	public final boolean onScroll(MotionEvent event1, MotionEvent event2,
			float distanceX, float distanceY) {
		VLLogUtil.logMethodStart(this);
		try {
			if (this.action != null) {
				this.action.scroll(view, this.touchObject,
						getDiffX(), getDiffY());
			}
			// Moving the anchor makes each scroll report an incremental delta: down at x 100,
			// moves to 130 then 125 give 30 then -5.
			this.touchX = x;
			this.touchY = y;
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
		return true;
	}

	@Override
	public final void onShowPress(MotionEvent event) {
		VLLogUtil.logMethodStart(this);
		try {
			if (this.action != null) {
				this.action.showPress(view, this.touchObject);
			}
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent event) {
		VLLogUtil.logMethodStart(this);
		try {
			if (this.action != null) {
				this.action.singleTapUp(view, this.touchObject);
			}
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
		return true;
	}

	@Override
	public final boolean touch(View v, MotionEvent event) {
		boolean touchFlag = true;

		try {
			 // Scaling happens before the wait check, so x and y stay current even while events
			 // are ignored.
			 this.x = this.view.convertXByScale(event.getX());
			 this.y = this.view.convertYByScale(event.getY());

			// Returns true, consuming the event without any gesture handling.
			if (this.view.isWait()) {
				return touchFlag;
			}

			// Object and action are resolved only at the start of a gesture; with no object or no
			// action the view's isTouchBlock decides whether the event is consumed.
			if (this.touchX == null || this.touchY == null) {
				this.touchObject = this.view.getTouchObject(x, y);
				if (this.touchObject == null) {
					VLLogUtil.logD("touchObject : null");
					return this.view.isTouchBlock();
				} else {
					VLLogUtil.logD("touchObject : ",
							this.touchObject.getClass().getSimpleName());
				}

				this.action = this.touchObject.getAction();
				if (this.action == null) {
					VLLogUtil.logD("action : null");
					return this.view.isTouchBlock();
				} else {
					VLLogUtil.logD("action : ",
							this.action.toString());
				}
			}

			// The detector callbacks run synchronously inside this call.
			this.gestureDetector.onTouchEvent(event);

			// Cancel is treated like up so an interrupted gesture still restores the button and
			// clears state.
			if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				onUp(event);
			}
		} catch (Exception e) {
			// Errors are handled here and the event is reported as consumed, so the parent's
			// handler is not reached.
			handleError(e);
		}

		return touchFlag;
	}
}
