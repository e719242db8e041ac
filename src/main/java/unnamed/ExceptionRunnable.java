package unnamed;

import android.content.DialogInterface;

/** The top-level list could not be read: the same error, retried through RetryLoadListener. */
final class ExceptionRunnable extends ErrorRunnable {

    ExceptionRunnable(StartUpLoader loader, Exception error) {
        super(loader, error);
    }

    @Override
    DialogInterface.OnClickListener retryListener() {
        return new RetryLoadListener(this);
    }
}
