/*
 * Splash screen that starts a fading text view and an image animation, then after a six-second
 * delay opens MainActivity and finishes itself.
 */
package pelvavo.swordmodapp.jjj;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.tomer.fadingtextview.FadingTextView;

import java.util.concurrent.TimeUnit;

public class SSActivity extends AppCompatActivity {

    private FadingTextView fadingTextView;
    private ImageView iv;
    /**
     * Created with the activity on the main thread, so the delayed runnable runs on the main
     * thread too.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss);

        fadingTextView = findViewById(R.id.fading_text_view);
        fadingTextView.setTimeout(500, TimeUnit.MILLISECONDS);


        iv = findViewById(R.id.iv);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.mytrasition);
        iv.startAnimation(animation);

        // Finishing right after startActivity removes the splash from the back stack, so pressing
        // back in the menu does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SSActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 6000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops the delayed launch when the splash is destroyed
        // before the six seconds pass, for example when the user leaves early.
        handler.removeCallbacksAndMessages(null);
    }
}
