/*
 * Declares one entry point that injects dependencies into a given ConfirmDialog.
 */
package vn.com.rennelor.dialog;

public interface ConfirmDialog_GeneratedInjector {
  void injectConfirmDialog(ConfirmDialog confirmDialog);
}
