/*
 * Walks the launch path in order: the loading screen, then after a real-time pause the guide
 * screen, whose fourth image starts home. A GPS fix at LAT, LNG comes before home is printed and
 * drawn.
 */
package com.dorraria;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorraria.activity.LoadingActivity;
import com.dorraria.activity.YindaoyeActivity;
import com.dorraria.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app from its launcher screen with the stub server, prints each screen's
 * visible texts and writes target/home.png. Run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		show(launch(LoadingActivity.class));
		// The sleep is in real time and comes before looking for the guide screen, which the
		// loading screen starts only after a delay.
		Thread.sleep(2200);
		Activity guide = next(YindaoyeActivity.class);
		show(guide);
		guide.findViewById(R.id.yindaoye_ImageView4).performClick();
		Activity home = next(WXEntryActivity.class);
		fix(LAT, LNG);
		waitFor(() -> texts(home).size() > 0);
		// A short real-time pause followed by an idle lets late off-thread results reach home
		// before it is printed and drawn.
		Thread.sleep(500);
		idle();
		show(home);
		View root = home.getWindow().getDecorView();
		// The bitmap has the decor view's laid-out size; with GraphicsMode NATIVE the draw
		// produces real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("home screen written to " + png.getAbsolutePath());
	}

	private static void show(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		for (String text : texts(screen)) {
			System.out.println("  " + text);
		}
	}
}
