/*
 * Sends a PIN recovery request to a remote server on a background thread and reports the outcome
 * in a dialog. The arguments given to execute reach doInBackground, which calls
 * sendRecoveryRequest to issue an HTTP GET and return the response body or null. onPostExecute
 * then hands that string to showRecoveryResult on the UI thread. The server base address is read
 * from the recovery_server preference, with a built-in default.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import vault.videolocker.R;

class SendPasswordEmailTask extends  AsyncTask<String, Void, String> {

    final Login_activity loginActivity;

    SendPasswordEmailTask(Login_activity loginActivity) {
        this.loginActivity = loginActivity;
    }

    protected String sendRecoveryRequest(String... params) {

        // params must hold at least two values, email then PIN; fewer values throw
        // ArrayIndexOutOfBoundsException.
        String email = params[0];
        String pin = params[1];
        System.out.println("email id :" + email);

        HttpClient httpClient = new DefaultHttpClient();

        try {
            HttpGet httpGet = new HttpGet(
                    loginActivity.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("recovery_server", "https://vault-server.example")
                            + "/app_999videolocker_forgetpass.php?email="
                            + URLEncoder.encode(String.valueOf(email), "UTF-8")
                            + "&pin=" + URLEncoder.encode(String.valueOf(pin), "UTF-8"));

            HttpResponse httpResponse = httpClient
                    .execute(httpGet);
            // Any status other than 200 yields null, which showRecoveryResult reports as a
            // failure.
            if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                return null;
            }

            InputStream inputStream = httpResponse.getEntity().getContent();

            InputStreamReader inputStreamReader = new InputStreamReader(
                    inputStream);

            BufferedReader bufferedReader = new BufferedReader(
                    inputStreamReader);

            System.out.println("response :" + httpResponse.toString());

            StringBuilder stringBuilder = new StringBuilder();

            String bufferedStrChunk = null;

            // Lines are joined without separators, so a body with ok and sent on two lines returns
            // oksent.
            while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                stringBuilder.append(bufferedStrChunk);
            }
            System.out.println("Returninge of doInBackground :"
                    + stringBuilder.toString());

            return stringBuilder.toString();

        } catch (ClientProtocolException cpe) {
            System.out.println("Exceptionrates caz of httpResponse :" + cpe);
            cpe.printStackTrace();
        } catch (IOException ioe) {
            System.out.println("Secondption generates caz of httpResponse :"
                    + ioe);
            ioe.printStackTrace();
        } finally {
            // Runs on every exit path, including the early non-200 return, and releases the
            // client's connections.
            httpClient.getConnectionManager().shutdown();
        }

        // Reached only after a protocol or I/O exception.
        return null;

    }

    protected void showRecoveryResult(String result) {
        super.onPostExecute(result);
        // There are three outcomes: a non-null result other than working shows the sent dialog,
        // null shows a failure alert, and exactly working shows nothing.
        if (result != null && !result.equals("working"))
        {

            AlertDialog.Builder endDialog = new AlertDialog.Builder(loginActivity);
            endDialog.setTitle(R.string.send_Tilte);
            endDialog.setMessage(R.string.send_message);
            endDialog.setNegativeButton(R.string.rename_position_button, new SendEmailResultDismissListener(this));
            endDialog.show();

        }
        else if (result == null)
        {
            loginActivity.showAlert(loginActivity, "E-mail not sent", "Your PIN could not be sent. Please try again later.", false);
        }
    }

    @Override
    protected String doInBackground(String...params) {
        return this.sendRecoveryRequest(params);
    }

    @Override
    protected void onPostExecute(String result) {
        this.showRecoveryResult(result);
    }
}
