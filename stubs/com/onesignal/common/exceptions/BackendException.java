// Stand-in for OneSignal's BackendException (com.onesignal.common.exceptions, not served); only
// thrown-type use.
package com.onesignal.common.exceptions;

public class BackendException extends Exception {
}
