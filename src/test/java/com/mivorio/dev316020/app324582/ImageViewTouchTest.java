/*
 * Exercises PhotoPagerImageView's gestures by feeding it synthetic multi-pointer MotionEvents on a
 * hand-kept clock. Results are read by mapping bitmap points through the view's image matrix.
 * Every test starts from a 200 x 100 bitmap fitted to a 400 x 400 view at scale 1 with a maximum
 * zoom of 2. The main looper is idled wherever animations or flings may run after a gesture.
 */
package com.mivorio.dev316020.app324582;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest
{
	/**
	 * Action bits that name pointer index 1 in POINTER_DOWN and POINTER_UP.
	 */
	private static final int POINTER_1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

	private PhotoPagerImageView view;
	/**
	 * Event time in uptime ms, advanced by each touch so the gesture handlers see the intended
	 * gaps between events.
	 */
	private long time;

	@Before
	public void setUp()
	{
		view = new PhotoPagerImageView( RuntimeEnvironment.getApplication() );
		// Set before the view has a size; 200 x 100 fits 400 x 400 at (0, 100)-(400, 300).
		view.setImageBitmapReset( Bitmap.createBitmap( 200, 100, Bitmap.Config.ARGB_8888 ) );
		final int size = View.MeasureSpec.makeMeasureSpec( 400, View.MeasureSpec.EXACTLY );
		view.measure( size, size );
		view.layout( 0, 0, 400, 400 );
		// Starting the clock from real uptime keeps event times in line with the looper's clock.
		// Fresh velocity trackers keep other tests' samples out of these gestures.
		time = SystemClock.uptimeMillis();
		TestScreens.takeVelocityTrackersFromPool();
	}

	/** Where bitmap point x, y is drawn. */
	private float[] screen( final float x, final float y )
	{
		final float[] p = { x, y };
		view.getImageMatrix().mapPoints( p );
		return p;
	}

	/** Sends an event dt ms after the previous one, with one pointer per x, y pair. */
	private void touch( final int action, final long dt, final float... xy )
	{
		// Pointer ids equal array positions, so pointer 0 keeps id 0 through DOWN, POINTER_DOWN
		// and MOVE.
		final int n = xy.length / 2;
		final MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for( int i = 0; i < n; i++ )
		{
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		time += dt;
		// downTime is set to the event time itself; meta state, button state, edge flags, source
		// and flags are 0 and precision is 1.
		view.onTouchEvent( MotionEvent.obtain( time, time, action, n, props, coords, 0, 0, 1, 1,
			0, 0, 0, 0 ) );
	}

	private void doubleTap()
	{
		for( int i = 0; i < 2; i++ )
		{
			// Two down/up pairs at the centre, then a second of idling so the zoom animation can
			// finish.
			touch( MotionEvent.ACTION_DOWN, 100, 200, 200 );
			touch( MotionEvent.ACTION_UP, 10, 200, 200 );
		}
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( 1000 ) );
	}

	/** Drags with one move; the callers read the pan before the looper runs any fling that follows. */
	private void drag( final float dx, final float dy )
	{
		// The 1000 ms gap before DOWN keeps it from pairing with an earlier tap. The pause before
		// UP lowers the velocity measured at release.
		touch( MotionEvent.ACTION_DOWN, 1000, 200, 200 );
		touch( MotionEvent.ACTION_MOVE, 100, 200 + dx, 200 + dy );
		touch( MotionEvent.ACTION_UP, 1000, 200 + dx, 200 + dy );
	}

	@Test
	public void bitmapSetBeforeLayoutIsFittedAfterLayout()
	{
		assertNotNull( view.getDrawable() );
		// At fit, bitmap x 0..200 maps to 0..400 and y 0..100 maps to 100..300, a factor of 2, and
		// the maximum zoom is 2.
		assertArrayEquals( new float[] { 0, 100 }, screen( 0, 0 ), 0.01f );
		assertArrayEquals( new float[] { 400, 300 }, screen( 200, 100 ), 0.01f );
		assertEquals( 2f, view.getMaxZoom(), 0.001f );
	}

	@Test
	public void pinchFrom100To200ApartDoublesScaleAboutFocus()
	{
		// The focus (150, 200) shows bitmap point (75, 50) throughout.
		touch( MotionEvent.ACTION_DOWN, 0, 100, 200 );
		touch( MotionEvent.ACTION_POINTER_DOWN | POINTER_1, 10, 100, 200, 200, 200 );
		// Spans go 100, 125, 150 while the midpoint stays at x 150.
		touch( MotionEvent.ACTION_MOVE, 10, 87.5f, 200, 212.5f, 200 );
		touch( MotionEvent.ACTION_MOVE, 10, 75, 200, 225, 200 );
		// Each step scales by its span ratio only, so 150 apart gives 1.5, not 1.25 x 1.5.
		assertEquals( 1.5f, view.getScale(), 0.001f );
		// A span of 200 ends at scale 2. The long pause before lifting pointer 1, followed by the
		// idle, lets any settling finish.
		touch( MotionEvent.ACTION_MOVE, 10, 50, 200, 250, 200 );
		touch( MotionEvent.ACTION_POINTER_UP | POINTER_1, 500, 50, 200, 250, 200 );
		touch( MotionEvent.ACTION_UP, 10, 50, 200 );
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( 1000 ) );

		assertEquals( 2f, view.getScale(), 0.001f );
		// At fit, bitmap (75, 50) is drawn at (75*2, 100+50*2) = (150, 200), the pinch focus, so
		// scaling about the focus leaves it in place.
		assertArrayEquals( new float[] { 150, 200 }, screen( 75, 50 ), 0.01f );
	}

	@Test
	public void doubleTapZoomsInThenBackToOneAtMaximum()
	{
		// At scale 1 a double tap goes to the maximum of 2; at the maximum it goes back to 1.
		doubleTap();
		assertEquals( 2f, view.getScale(), 0.001f );
		doubleTap();
		assertEquals( 1f, view.getScale(), 0.001f );
	}

	@Test
	public void dragPansOnlyWhenZoomedAndKeepsEdgesInView()
	{
		// At scale 1 the image fills the width and its height is centred, so a drag moves nothing.
		drag( 50, 30 );
		assertArrayEquals( new float[] { 0, 100 }, screen( 0, 0 ), 0.01f );

		// At scale 2 the image spans (-200, 0)-(600, 400): x follows the drag, y has no room.
		view.zoomTo( 2f, 200, 200 );
		drag( 50, 30 );
		// x moves from -200 by 50 to -150. y stays 0 because the 400 px tall image exactly fills
		// the view.
		assertArrayEquals( new float[] { -150, 0 }, screen( 0, 0 ), 0.01f );
		drag( 300, 0 );
		// A further 300 px would put the left edge at 150, so x is clamped to 0.
		assertArrayEquals( new float[] { 0, 0 }, screen( 0, 0 ), 0.01f );
	}

	@Test
	public void flingWhoseDownEventNeverArrivedIsIgnored()
	{
		view.zoomTo( 2f, 200, 200 );
		// The moves and the UP arrive without a DOWN, so the 2x image must stay at (-200, 0) with
		// no pan and no fling.
		touch( MotionEvent.ACTION_MOVE, 0, 300, 200 );
		touch( MotionEvent.ACTION_MOVE, 10, 200, 200 );
		touch( MotionEvent.ACTION_UP, 10, 200, 200 );
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( 1000 ) );
		assertArrayEquals( new float[] { -200, 0 }, screen( 0, 0 ), 0.01f );
	}
}
