/*
 * Declares the hook through which Hilt injects dependencies into FCMMessagingService.
 */
package vn.com.rennelor.service;

public interface FCMMessagingService_GeneratedInjector {
  void injectFCMMessagingService(FCMMessagingService fCMMessagingService);
}
