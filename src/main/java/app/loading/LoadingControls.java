/*
 * Declares two no-argument operations, cancel and dismiss, for implementers to supply.
 */
package app.loading;

public interface LoadingControls {

    void cancel();

    void dismiss();
}
