/*
 * Declares two callbacks, one for confirmation and one carrying an error message.
 */
package unnamed;

public interface ResultListener {
  void onConfirm();
  void onError(String msg);
}
