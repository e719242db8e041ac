package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client1419865.R;

/** The start-up failed: shows the error, with Retry and exit. */
class ErrorRunnable implements Runnable {
    final StartUpLoader loader;
    final Exception error;

    ErrorRunnable(StartUpLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    DialogInterface.OnClickListener retryListener() {
        return new RetryLoadContentListener(this);
    }

    public void run() {
        loader.activity.findViewById(R.id.textViewLoadingPage).setVisibility(View.GONE);
        loader.activity.findViewById(R.id.textViewLoadingError).setVisibility(View.VISIBLE);
        new AlertDialog.Builder(loader.activity).setIcon(R.drawable.alert).setTitle(R.string.Error)
                .setMessage(R.string.network_error).setCancelable(false)
                .setPositiveButton(R.string.Retry, retryListener())
                .setNegativeButton(R.string.exit_title, new ExitAppListener(loader.activity)).show();
    }
}
