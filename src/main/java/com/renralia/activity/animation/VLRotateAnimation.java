package com.renralia.activity.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;

import com.unity3d.player.UnityPlayerProxyActivitya;

public class VLRotateAnimation extends Animation {
    private final float mFromDegrees;
    private final float mToDegrees;
    private final boolean mReverse;
    private final short mRotate_axis;
    private float mCenterX;
    private float mCenterY;
    private float mDepthZ;
    private Camera mCamera;

    public static final short ROTATE_AXIS_X = 1;
    public static final short ROTATE_AXIS_Y = 2;
    public static final short ROTATE_AXIS_Z = 3;

    static {
        UnityPlayerProxyActivitya.a();
    }

    public VLRotateAnimation(float fromDegrees, float toDegrees, short rotate_axis, boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mReverse = reverse;
        mRotate_axis = rotate_axis;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = mFromDegrees;
        // This interpolates linearly. From 0 to 90 at interpolatedTime 0.5 gives 45 degrees.
        float degrees = fromDegrees + ((mToDegrees - fromDegrees) * interpolatedTime);

        final float centerX = mCenterX;
        final float centerY = mCenterY;
        // The camera is created in initialize, so this must not run before initialize.
        final Camera camera = mCamera;
        final Matrix matrix = t.getMatrix();

        camera.save();

        // With reverse the depth goes from 0 to mDepthZ, otherwise from mDepthZ down to 0.
        // setCenterPoint sets mDepthZ to 0.
        if (mReverse) {
            camera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
        }
        switch (mRotate_axis) {
            case ROTATE_AXIS_X:
                camera.rotateX(degrees);
                break;
            case ROTATE_AXIS_Y:
                camera.rotateY(degrees);
                break;
            case ROTATE_AXIS_Z:
                camera.rotateZ(degrees);
                break;
            // Axis values other than 1 to 3 rotate around Y.
            default:
                camera.rotateY(degrees);
                break;
        }
        // The matrix is taken before restore so that it holds this frame's translate and rotate.
        camera.getMatrix(matrix);
        camera.restore();

        // The rotation pivots on the view centre instead of the top-left origin.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    public float getCenterX() {
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public float getmDepthZ() {
        return mDepthZ;
    }

    public float getmFromDegrees() {
        return mFromDegrees;
    }

    public boolean getmReverse() {
        return mReverse;
    }

    public float getmToDegrees() {
        return mToDegrees;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        mCamera = new Camera();
    }

    public void setCenterPoint(final ImageButton imageobj) {
        // This is integer division: a width of 101 gives a centre of 50.
        this.mCenterX = imageobj.getWidth() / 2;
        this.mCenterY = imageobj.getHeight() / 2;
        this.mDepthZ = 0;
    }
}
