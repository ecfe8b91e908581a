/*
 * Plays the splash animations and then opens the main screen. Logo and title start hidden, are
 * made visible as their animations begin, and only the end of the title animation moves on to
 * MainActivity and finishes this activity, so back does not return to the splash.
 */
package com.fentavo.legendswallpaperhd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private ImageView imageViewLogo;
    private TextView textViewQuiz;
    private TextView textViewLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        setCastViews();
        setLayoutAnimationView();
    }

    /**
     * Hiding both views here keeps them from showing before setLayoutAnimationView starts their
     * animations.
     */
    private void setCastViews() {
        imageViewLogo = findViewById(R.id.imageViewLogoStart);
        textViewLogo = findViewById(R.id.textViewLogo);

        imageViewLogo.setVisibility(View.INVISIBLE);
        textViewLogo.setVisibility(View.INVISIBLE);
    }

    private void setLayoutAnimationView() {
        Animation animLogo = AnimationUtils.loadAnimation(this, R.anim.anim_logo_start);
        imageViewLogo.setVisibility(View.VISIBLE);
        imageViewLogo.startAnimation(animLogo);

        Animation animAppTitle = AnimationUtils.loadAnimation(this, R.anim.animation_right);
        textViewLogo.setVisibility(View.VISIBLE);
        textViewLogo.startAnimation(animAppTitle);

        // The listener is on the title animation only, so its length sets how long the splash
        // stays on screen, whatever the logo animation does.
        animAppTitle.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The logo animation is cleared before moving on, so no animation stays attached
                // to the logo view.
                imageViewLogo.setAnimation(null);

                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // finish removes the splash from the back stack, so back from MainActivity does
                // not show it again.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
