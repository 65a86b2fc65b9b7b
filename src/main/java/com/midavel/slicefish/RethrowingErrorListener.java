/*
 * Error handler that wraps each reported throwable in a RuntimeException and throws it, so the
 * error reaches the caller.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.ErrorHandler;

final class RethrowingErrorListener implements ErrorHandler {
    final Game game;

    RethrowingErrorListener(Game game) {
        this.game = game;
    }

    @Override
    public final void onError(Throwable e) {
        throw new RuntimeException(e);
    }
}
