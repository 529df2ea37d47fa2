/*
 * Draws a translucent layer on top of other views, redrawing a list of objects supplied by
 * subclasses on a background timer. When the surface is created, it builds the paint, lets the
 * subclass set up through created(), then schedules run() on a single-thread executor, and run()
 * draws only while isDrawFlag() reports a change. doDraw() locks the holder's canvas, clipped to
 * the scaled draw range, clears it, passes each list object to drawImage() in order, and posts the
 * result. Object positions are kept in base layout coordinates: they are multiplied by
 * scaleX/scaleY for drawing and divided by them for touch points. Errors from the callbacks and
 * from drawing are reported through VLErrorReportTask on the owning activity.
 */
package com.renralia.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.task.VLErrorReportTask;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.exception.VLRuntimeException;
import com.renralia.util.VLDisplayUtil;
import com.renralia.util.VLImageUtil;
import com.renralia.util.VLLogUtil;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class AbstractVLSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	/**
	 * Period in milliseconds between scheduled run() calls, after an initial 100 ms delay.
	 */
	private static final long INTERVAL_PERIOD = 20;

	private Paint paint;
	/**
	 * Holds the locked canvas only during a doDraw() pass; drawImage() returns early while it is
	 * null.
	 */
	private Canvas canvas;
	/**
	 * Ratios from base layout coordinates to screen pixels, read once in initialize().
	 */
	private float scaleX;
	private float scaleY;

	/**
	 * Created in surfaceCreated() and shut down in surfaceDestroyed(); it stays null if created()
	 * threw before it was assigned.
	 */
	private ScheduledExecutorService scheduledExecutorService;

	/**
	 * Owning activity, taken from the constructor context and used as the target of error reports.
	 */
	AbstractVLActivity activity;

	static {
		UnityPlayerProxyActivitya.a();
	}

	/**
	 * コンストラクタです。
	 * 
	 * @param context
	 */
	public AbstractVLSurfaceView(Context context) {
		super(context);

		initialize(context);
	}

	/**
	 * コンストラクタです。
	 * 
	 * @param context
	 * @param attrs
	 */
	public AbstractVLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout editor preview skips initialize(), which casts the context to
		// AbstractVLActivity and registers the holder callback.
		if (!isInEditMode()) {
			initialize(context);
		}
	}

	public int convertXByScale(float posX) {
		// Converts a screen-pixel x to base layout space; for example, with scaleX 1.5 a touch at
		// 301 gives round(200.67) = 201.
		return Math.round(posX / scaleX);
	}

	public int convertYByScale(float posY) {
		return Math.round(posY / scaleY);
	}

	@Override
	public final void run() {

		// Runs on the executor thread; exceptions are caught because an uncaught one would cancel
		// every later run of a scheduleAtFixedRate task.
		try {
			if (isDrawFlag()) {
				doDraw();
			}
		} catch (Exception e) {
			VLLogUtil.logMethodError(this);
			handleError(e);
		}
	}

	/**
	 * (非 Javadoc)
	 * 
	 * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder,
	 *      int, int, int)
	 */
	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		VLLogUtil.logMethodStart(this);

		try {
			// Subclass hook; its failures are reported instead of being thrown back to the surface
			// holder.
			changed(holder, format, width, height);
		} catch (Exception e) {
			VLLogUtil.logMethodError(this);
			handleError(e);
		}

		VLLogUtil.logMethodEnd(this);
	}

	/**
	 * (非 Javadoc)
	 * 
	 * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
	 */
	@Override
	public final void surfaceCreated(SurfaceHolder holder) {

		VLLogUtil.logMethodStart(this);

		try {
			// The paint must exist before created(), because the subclass may already draw from
			// there; bitmap filtering smooths scaled images.
			paint = new Paint();
			paint.setFilterBitmap(true);
			created(holder);
			// Scheduling comes after created(), so the first tick runs on state the subclass has
			// already set up.
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(this, 100, INTERVAL_PERIOD, TimeUnit.MILLISECONDS);

		} catch (Exception e) {
			VLLogUtil.logMethodError(this);
			handleError(e);
		}

		VLLogUtil.logMethodEnd(this);
	}

	/**
	 * (非 Javadoc)
	 * 
	 * @see android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder)
	 */
	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {

		VLLogUtil.logMethodStart(this);

		try {
			// 描画スレッドを終了とする。最悪5秒待っても終了しなければそのまま終了する(created()の失敗で未生成なら何もしない)
			if (scheduledExecutorService != null) {
				scheduledExecutorService.shutdown();
				if (!scheduledExecutorService.awaitTermination(5000, TimeUnit.MILLISECONDS)) {
					// await失敗したら描画スレッドの終了を試みる
					scheduledExecutorService.shutdownNow();
				}
			}
		} catch (Exception e) {
			// 強制終了を試み、エラーを処理する
			VLLogUtil.logMethodError(this);
			scheduledExecutorService.shutdownNow();
			handleError(e);
		}

		// Called whether or not the executor shut down cleanly, so subclass cleanup always runs.
		destroyed(holder);

		VLLogUtil.logMethodEnd(this);
	}

	protected Rect getDrawRange() {
		// Default range in base layout coordinates: the base window width by a height read from a
		// static field.
		return new Rect(0, 0, VLDisplayUtil.BASE_WINDOW_X_PIXEL, UnityPlayerProxyActivitya.t);
	}

	/**
	 * List order is drawing order, so later objects are painted over earlier ones;
	 * getTouchObject() searches from the end so that the topmost object wins.
	 */
	protected abstract List<IVLSurfaceViewObject> getDrawList();

	/**
	 * Checked on every scheduled tick; returning true causes exactly one redraw for that tick.
	 */
	protected abstract boolean isDrawFlag();

	public abstract boolean isWait();

	public abstract boolean isTouchBlock();

	protected abstract void changed(SurfaceHolder holder, int format, int width, int height);

	protected abstract void created(SurfaceHolder holder);

	protected abstract void destroyed(SurfaceHolder holder);

	/**
	 * Scales a base-layout rect to screen pixels, truncating each edge; for example, left 101 with
	 * scaleX 1.5 becomes 151 (151.5 cut down). A null input gives a null result.
	 */
	private Rect convertRect(Rect src) {
		Rect rect = null;

		if (src == null) {
			return null;
		}

		rect = new Rect();
		rect.left = (int) (src.left * scaleX);
		rect.top = (int) (src.top * scaleY);
		rect.right = (int) (src.right * scaleX);
		rect.bottom = (int) (src.bottom * scaleY);

		return rect;
	}

	/**
	 * 画面を書き直します。
	 */
	protected final synchronized void doDraw() {
		// The method is synchronized, so the timer thread and direct calls from touch handlers do
		// not lock the canvas at the same time; only the scaled draw range is locked, or the whole
		// surface when the range is null.
		Rect dstRect = convertRect(getDrawRange());
		try {
			if (dstRect != null) {
				canvas = getHolder().lockCanvas(dstRect);
			} else {
				canvas = getHolder().lockCanvas();
			}
		} catch (IllegalArgumentException e) {
			// 「dstRectが外部にある」と判定された場合、ランタイム例外として投げ直す
			throw new VLRuntimeException(e);
		}

		// canvasがnullになるのはsurface削除後に呼ばれているときです。
		if (canvas != null) {
			try {
				// Clears to fully transparent pixels, so views beneath the translucent surface
				// show through wherever nothing is drawn.
				canvas.drawColor(0, PorterDuff.Mode.CLEAR);
				List<IVLSurfaceViewObject> drawList = this.getDrawList();
				if (drawList != null) {
					for (IVLSurfaceViewObject object : drawList) {
						drawImage(object);
					}
				}
			} finally {
				// 描画実施
				getHolder().unlockCanvasAndPost(canvas);
			}
		}
		// Reset so that drawImage() calls made outside a draw pass do nothing.
		canvas = null;
	}

	/**
	 * 描画範囲に含まれるかチェックします。 描画範囲の判定はrectが重なっている部分があればtrueを返します。
	 * 
	 * @param obj
	 * @return
	 */
	private boolean isDraw(IVLSurfaceViewObject obj) {
		// Edges are compared inclusively in base coordinates; for example, an object with top -50
		// and bottom 0 still counts as visible when the range top is 0.
		Rect drawRange = getDrawRange();
		// Top座標チェック
		if (obj.getTop() > drawRange.bottom || obj.getBottom() < drawRange.top) {
			return false;
		}

		if (obj.getLeft() > drawRange.right || obj.getRight() < drawRange.left) {
			return false;
		}

		return true;
	}

	/**
	 * 画像を描画します。
	 * 
	 * @param obj
	 */
	protected void drawImage(IVLSurfaceViewObject obj) {

		if (canvas == null || obj == null) {
			return;
		}

		if (!isDraw(obj)) {
			// 範囲外判定の場合、bitmap参照をクリア
			obj.setBitmap(null);
			return;
		}

		// The bitmap is fetched only for visible objects and kept on the object; the whole image
		// is stretched into the object's rect, scaled to screen pixels.
		Bitmap bitmap = VLImageUtil.getObjectBitmap(obj);
		if (bitmap != null) {
			obj.setBitmap(bitmap);

			Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

			Rect dstRect = convertRect(obj.getRect());

			canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

			// Runs only when a bitmap was actually drawn this pass.
			obj.afterDisplay();
		}
	}

	public IVLSurfaceViewObject getTouchObject(int x, int y) {

		// The point is compared against the unscaled draw range, with border pixels counting as
		// inside, so it must already be in base layout coordinates.
		Rect drawRange = this.getDrawRange();
		if (drawRange != null) {
			if ((x < drawRange.left) || (drawRange.right < x)) {
				return null;
			}

			if ((y < drawRange.top) || (drawRange.bottom < y)) {
				return null;
			}
		}

		List<IVLSurfaceViewObject> drawList = this.getDrawList();

		// 後ろから順番に 見つけられたらサヨナラ
		for (int i = drawList.size() - 1; i >= 0; i--) {
			IVLSurfaceViewObject object = drawList.get(i);
			if (object.isTouch(x, y)) {
				return object;
			}
		}

		return null;
	}

	/**
	 * 初期化処理です。
	 * 
	 * @param context
	 */
	private void initialize(Context context) {
		// Any context other than an AbstractVLActivity fails this cast.
		activity = (AbstractVLActivity) context;
		// サーフェイスを画面のサイズにリサイズ
		scaleX = VLDisplayUtil.getScaleWidthPixel(activity);
		scaleY = VLDisplayUtil.getScaleHeightPixel(activity);
		// The translucent format together with setZOrderOnTop puts this layer above the window and
		// lets cleared pixels stay see-through.
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		// Registering the callback is what lets surface creation and destruction start and stop
		// the draw timer.
		getHolder().addCallback(this);
		setZOrderOnTop(true);
	}

	/**
	 * エラーを処理します。VLErrorReportTaskを使用します。
	 * 
	 * @param e
	 */
	private void handleError(Throwable e) {
		// Each error starts its own report task on the activity.
		new VLErrorReportTask(activity, e).execute();
	}

}
