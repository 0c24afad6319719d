/*
 * Shows a step-by-step guide in which each tap of one button reveals the next of four instruction
 * texts, then opens another app's Play Store page and starts over. On creation it initializes the
 * StartApp ad SDK and shows its splash. It also starts a four-second timer that ends by asking the
 * user to rate this app. The click listener and the button label share the switcher state.
 */
package com.calrevio.poquegodown;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends ActionBarActivity {

    private StartAppAd startAppAd = new StartAppAd(this);
    private TextView textSteps;
    private Button sig;
    /**
     * Index of the next step to show, from 0 to 4. Each click advances it by one, and the click at
     * 4 resets it to 0.
     */
    private int switcher=0;
    /**
     * Kept in a field so onDestroy can cancel it; otherwise onFinish could still fire and open a
     * dialog after the activity is gone.
     */
    private CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ask for a rating once four seconds have passed
        timer= new CountDownTimer(4000, 1000) {

            // Left empty because only the end of the countdown matters; the 1000 ms tick interval
            // has no effect.
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                llamar_url();
            }

        }.start();

        textSteps= (TextView) findViewById(R.id.textView);
        sig= (Button) findViewById(R.id.button);

        sig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trace: clicks one to three show step1 to step3 and set switcher to 1, 2 and 3.
                // Click four shows step4 and relabels the button to download. Click five opens the
                // store page and restores the next label.
                switch (switcher){
                    case 0:
                        textSteps.setText(R.string.step1);
                        switcher=1;
                        break;
                    case 1:
                        textSteps.setText(R.string.step2);
                        switcher=2;
                        break;
                    case 2:
                        textSteps.setText(R.string.step3);
                        switcher=3;
                        break;
                    case 3:
                        textSteps.setText(R.string.step4);
                        switcher=4;
                        sig.setText(R.string.download);
                        break;
                    case 4:
                        // Intento de apertura directa de pagina de aplicacion en google play store
                        Uri uri = Uri.parse("market://details?id=com.nianticlabs.pokemongo");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        switcher=0;
                        sig.setText(R.string.next);
                        break;

                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Builds and shows a yes/no dialog. Yes opens this app's own Play Store listing, and no only
     * dismisses the dialog.
     */
    public void llamar_url(){

        new AlertDialog.Builder(this).setTitle("Please, vote app.").
                setMessage("Votar esta app con 5 estrellas para mas compatibilidad.").
                setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Llamado a play store
                        Uri uri = Uri.parse("market://details?id=com.calrevio.poquegodown");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));

                    }}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();

    }
}
