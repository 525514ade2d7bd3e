package android.support.v4.media.session;

// Loads the app's native library, the game engine, which is not rebuilt here:
// under Robolectric System.loadLibrary is a no-op, and that is its stand-in.
public class NativeLoader
{
	public static void init()
	{
		System.loadLibrary("delta");
	}
}
