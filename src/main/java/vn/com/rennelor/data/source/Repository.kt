/*
 * Combines the Remote and Local contracts into one type for callers.
 */
package vn.com.rennelor.data.source

interface Repository : Remote, Local
