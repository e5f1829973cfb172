/*
 * Holds shared version strings and window size; VERSION is "1.9.4-3.5", used in titles and the
 * bundled jar name.
 */
package installer.worldhandler;

public class Util {
	
	public static final String VERSION_MOD = "3.5";
	public static final String VERSION_MC = "1.9.4";
	
	public static final String VERSION = VERSION_MC + "-" + VERSION_MOD;
	
	public static final String TITLE = "World Handler Installer " + VERSION;
	
	public static final int WIDTH = 150;
	public static final int HEIGHT = 81;
	public static final int SCALE = 3;

}
