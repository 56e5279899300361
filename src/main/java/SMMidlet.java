/*
 * MIDlet entry point: startApp loads the text resource, then creates, initializes and starts the
 * game canvas before making it current; the constructor stores the instance for static access.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class SMMidlet extends MIDlet {
	
	private GameScreen canvas;
	/**
	 * Null until the platform constructs the MIDlet.
	 */
	private static SMMidlet instance;
	
	public SMMidlet() {
		instance = this;
	}

	protected final void pauseApp() { }
	
	protected final synchronized void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		System.gc();
		
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// Reports to the platform that the MIDlet has entered the destroyed state.
		notifyDestroyed();
	}

	
	protected final void startApp() throws MIDletStateChangeException {
		try {
			ResourceReader.loadText("/sm_text.txt", "windows-1251");
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		
		canvas = new GameScreen(false);
		canvas.initialize();
		canvas.startThread();
		
		Display.getDisplay(this).setCurrent(canvas);		
	}
	
	public final static SMMidlet getInstance() {
		return instance;
	}	
}
