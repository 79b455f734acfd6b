package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

class ValueAnimatorCompat extends x.e {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final int[] intValues = new int[2];
    private final float[] floatValues = new float[2];
    private float fraction;
    private long startTime;
    private boolean running;
    private int duration = 200;
    private Interpolator interpolator;
    private x.e.b updateListener;
    private x.e.a listener;

    private final Runnable frameCallback = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };

    @Override
    public void a() {
        if (!running) {
            if (interpolator == null)
                interpolator = new AccelerateDecelerateInterpolator();
            startTime = SystemClock.uptimeMillis();
            running = true;
            if (listener != null)
                listener.a();
            handler.postDelayed(frameCallback, 10);
        }
    }

    @Override
    public boolean b() {
        return running;
    }

    @Override
    public void a(Interpolator value) {
        interpolator = value;
    }

    @Override
    public void a(x.e.a value) {
        listener = value;
    }

    @Override
    public void a(x.e.b value) {
        updateListener = value;
    }

    @Override
    public void a(int from, int to) {
        intValues[0] = from;
        intValues[1] = to;
    }

    @Override
    public int c() {
        return f.a(intValues[0], intValues[1], f());
    }

    @Override
    public void a(float from, float to) {
        floatValues[0] = from;
        floatValues[1] = to;
    }

    @Override
    public float d() {
        return f.a(floatValues[0], floatValues[1], f());
    }

    @Override
    public void a(int value) {
        duration = value;
    }

    @Override
    public void e() {
        running = false;
        handler.removeCallbacks(frameCallback);
        if (listener != null)
            listener.c();
    }

    @Override
    public float f() {
        return fraction;
    }

    @Override
    public long g() {
        return duration;
    }

    private void onFrame() {
        if (running) {
            float input = (SystemClock.uptimeMillis() - startTime) / (float) duration;
            fraction = interpolator != null ? interpolator.getInterpolation(input) : input;
            if (updateListener != null)
                updateListener.a();
            if (SystemClock.uptimeMillis() >= startTime + duration) {
                running = false;
                if (listener != null)
                    listener.b();
            }
        }

        if (running)
            handler.postDelayed(frameCallback, 10);
    }
}
