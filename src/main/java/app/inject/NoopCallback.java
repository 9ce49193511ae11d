/*
 * Implements ResultCallback without declaring any members of its own.
 */
package app.inject;

import events.ResultCallback;

public final class NoopCallback implements ResultCallback {
}
