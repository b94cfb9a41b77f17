// Stands in for DSBridge-Android's CompletionHandler (the library is not on Maven Central):
// how a bridge method hands its answer back to the page that called it.
package wendu.dsbridge;

public interface CompletionHandler {
    /** Last answer: the page's callback gets it and is then dropped. */
    void complete(String retValue);

    void complete();

    /** An answer that keeps the page's callback for more. */
    void setProgressData(String value);
}
