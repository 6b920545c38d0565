/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package parrot.com.englishspeaking;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "parrot.com.englishspeaking.permission.C2D_MESSAGE";
  }
}
