/*
 * Runs a tap game on a 5x5 grid of image buttons. A tap on the cell showing the monkey scores
 * points, plays sounds and moves the monkey to a random cell with a slightly shorter display time.
 * A tap elsewhere costs 100 and resets the display time. The round score can be added to a high
 * score that is saved in onPause and reloaded in onResume. Fields shared between taps hold the
 * monkey's cell, its picture index and the wait time, and DisplayImage tasks do the timed drawing.
 */
package com.prireza.games.HomeOfAndroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Monkey extends Activity {



     MediaPlayer fartNoise;
     MediaPlayer errorNoise;
     public List<MediaPlayer> theSound;
     /**
      * Stays true until the first tap. That tap always counts as a hit wherever it lands, and it
      * enables the collect button.
      */
     boolean firstClick = true;
     /**
      * Index into theButtons, from 0 to 24.
      */
     int currentImageLocation = 0;
     int score = 0;
     int highScore = 0;
     /**
      * Milliseconds the monkey stays shown. It starts at 500, drops by 5 on each hit while above
      * 10, and returns to 500 on a miss or a collect.
      */
     int monkeyWaitTime = 500;
     int location = 0;
     int randomImage = 0;
     /**
      * Index into theSound, from 0 to 7.
      */
     int soundPlaying = 0;
     int newScore = 0;
     int playIt = 0;
     TextView textView;
     TextView textView2;
     TextView scoreToAdd;

     Button buttonCollect;
     public List<ImageButton> theButtons;
     DisplayImage displayImage;
     Random randomGenerator;





    @Override
    protected void onPause() {
        super.onPause();
        // Stored under HighScore in this activity's private preferences, where onResume reads it
        // back.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("HighScore",highScore);
        editor.commit();
    }

    @Override
    protected void onResume() {

        super.onResume();
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        // Defaults to 0 when nothing has been saved yet.
        highScore = sharedPref.getInt("HighScore",0);
        textView = (TextView) findViewById(R.id.HighScore);
        textView.setText("Warehouse = " + highScore);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fartNoise.release();
        errorNoise.release();
        for (MediaPlayer sound : theSound) sound.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Creates the players that onDestroy releases. The eight clips sit at indexes 0 to 7,
        // matching nextInt(8) in clickIt.
        fartNoise = MediaPlayer.create(Monkey.this,R.raw.fart);
        errorNoise = MediaPlayer.create(Monkey.this,R.raw.errornoise);
        theSound = new ArrayList<MediaPlayer>();
        theSound.add(0, MediaPlayer.create(Monkey.this, R.raw.stinks));
        theSound.add(1, MediaPlayer.create(Monkey.this, R.raw.dont));
        theSound.add(2, MediaPlayer.create(Monkey.this, R.raw.peanuts));
        theSound.add(3, MediaPlayer.create(Monkey.this, R.raw.plenty));
        theSound.add(4, MediaPlayer.create(Monkey.this, R.raw.speak));
        theSound.add(5, MediaPlayer.create(Monkey.this, R.raw.squeeze));
        theSound.add(6, MediaPlayer.create(Monkey.this, R.raw.tutor));
        theSound.add(7, MediaPlayer.create(Monkey.this, R.raw.wet));

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_fullscreen);
        buttonCollect = (Button) findViewById(R.id.collectButton);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }






    /**
     * Each clickN handler records its cell index in location and then delegates to clickIt. The
     * numbering matches the order in which clickIt fills theButtons.
     */
    public void click0(View view) {
        location = 0;
        clickIt(view);
    }
    public void click1(View view) {
        location = 1;
        clickIt(view);
    }
    public void click2(View view) {
        location = 2;
        clickIt(view);
    }
    public void click3(View view) {
        location = 3;
        clickIt(view);
    }
    public void click4(View view) {
        location = 4;
        clickIt(view);
    }
    public void click5(View view) {
        location = 5;
        clickIt(view);
    }
    public void click6(View view) {
        location = 6;
        clickIt(view);
    }
    public void click7(View view) {
        location = 7;
        clickIt(view);
    }
    public void click8(View view) {
        location = 8;
        clickIt(view);
    }
    public void click9(View view) {
        location = 9;
        clickIt(view);
    }
    public void click10(View view) {
        location = 10;
        clickIt(view);
    }
    public void click11(View view) {
        location = 11;
        clickIt(view);
    }
    public void click12(View view) {
        location = 12;
        clickIt(view);
    }
    public void click13(View view) {
        location = 13;
        clickIt(view);
    }
    public void click14(View view) {
        location = 14;
        clickIt(view);
    }
    public void click15(View view) {
        location = 15;
        clickIt(view);
    }
    public void click16(View view) {
        location = 16;
        clickIt(view);
    }
    public void click17(View view) {
        location = 17;
        clickIt(view);
    }
    public void click18(View view) {
        location = 18;
        clickIt(view);
    }
    public void click19(View view) {
        location = 19;
        clickIt(view);
    }
    public void click20(View view) {
        location = 20;
        clickIt(view);
    }
    public void click21(View view) {
        location = 21;
        clickIt(view);
    }
    public void click22(View view) {
        location = 22;
        clickIt(view);
    }
    public void click23(View view) {
        location = 23;
        clickIt(view);
    }
    public void click24(View view) {
        location = 24;
        clickIt(view);
    }



    /**
     * Handles one tap: it rebuilds the button list, then either applies a miss penalty and redraws
     * the monkey in place, or scores a hit and moves the monkey.
     */
    public void clickIt(View view) {
        Log.i("Fullscreen", "clickIt() - start");

        // Rebuilt on every tap. Within each group of five the first id digit runs 0 to 4 and the
        // second digit picks the group, so index = 5 * second digit + first digit. For example,
        // image_21 is index 7.
        theButtons = new ArrayList<ImageButton>();
        theButtons.add((ImageButton) findViewById(R.id.image_00));
        theButtons.add((ImageButton) findViewById(R.id.image_10));
        theButtons.add((ImageButton) findViewById(R.id.image_20));
        theButtons.add((ImageButton) findViewById(R.id.image_30));
        theButtons.add((ImageButton) findViewById(R.id.image_40));

        theButtons.add((ImageButton) findViewById(R.id.image_01));
        theButtons.add((ImageButton) findViewById(R.id.image_11));
        theButtons.add((ImageButton) findViewById(R.id.image_21));
        theButtons.add((ImageButton) findViewById(R.id.image_31));
        theButtons.add((ImageButton) findViewById(R.id.image_41));

        theButtons.add((ImageButton) findViewById(R.id.image_02));
        theButtons.add((ImageButton) findViewById(R.id.image_12));
        theButtons.add((ImageButton) findViewById(R.id.image_22));
        theButtons.add((ImageButton) findViewById(R.id.image_32));
        theButtons.add((ImageButton) findViewById(R.id.image_42));

        theButtons.add((ImageButton) findViewById(R.id.image_03));
        theButtons.add((ImageButton) findViewById(R.id.image_13));
        theButtons.add((ImageButton) findViewById(R.id.image_23));
        theButtons.add((ImageButton) findViewById(R.id.image_33));
        theButtons.add((ImageButton) findViewById(R.id.image_43));

        theButtons.add((ImageButton) findViewById(R.id.image_04));
        theButtons.add((ImageButton) findViewById(R.id.image_14));
        theButtons.add((ImageButton) findViewById(R.id.image_24));
        theButtons.add((ImageButton) findViewById(R.id.image_34));
        theButtons.add((ImageButton) findViewById(R.id.image_44));



        // A miss is any tap away from the monkey's cell, except on the very first tap.
        if (location != currentImageLocation && !firstClick) {
            Log.i("Fullscreen", "MISSED");
            textView = (TextView) findViewById(R.id.Score);
            // Each miss subtracts 100, so the score can go negative.
            score = score - 100;
            textView.setText("Food = " + score);

            scoreToAdd = (TextView) findViewById(R.id.ScoreToAdd);
            scoreToAdd.setTextColor(Color.RED);
            scoreToAdd.setText("-100");
            // Rewinds to the start if the sound is already playing, so quick misses each replay it
            // from the beginning.
            if (errorNoise.isPlaying()) {
                errorNoise.pause();
                errorNoise.seekTo(0);
                errorNoise.start();
            } else errorNoise.start();
            monkeyWaitTime = 500;
            // Redraws the same monkey on the same cell without clearing it afterwards. The return
            // then skips all of the hit handling.
            DisplayImage displayImage = new DisplayImage(theButtons.get(currentImageLocation),randomImage,false);
            displayImage.execute(monkeyWaitTime);



            return;
        }
        theButtons.get(currentImageLocation).setEnabled(false);
        if (firstClick) {
            buttonCollect.setEnabled(true);
            firstClick = false;
        }

        if (fartNoise.isPlaying()) {
            fartNoise.pause();
            fartNoise.seekTo(0);
            fartNoise.start();
        } else fartNoise.start();

        // A new clip is picked only once the last one has stopped. It is one of 8 at random and is
        // played only when playIt is 0, a 1 in 5 chance.
        if (!theSound.get(soundPlaying).isPlaying()) {
            randomGenerator = new Random();
            soundPlaying = randomGenerator.nextInt(8);

            randomGenerator = new Random();
            playIt = randomGenerator.nextInt(5);

            if (playIt == 0) {
                if (theSound.get(soundPlaying).isPlaying()){
                    theSound.get(soundPlaying).pause();
                    theSound.get(soundPlaying).seekTo(0);
                    theSound.get(soundPlaying).start();
                } else{
                    theSound.get(soundPlaying).start();
                }
            }
        }



        // Blanks every cell before the next monkey is drawn.
        Iterator<ImageButton> itr = theButtons.iterator();
        while (itr.hasNext()) {
            ImageButton element = itr.next();
            element.setImageResource(R.drawable.blank);
        }




        // The bonus grows as the wait shrinks because the thresholds add up: 500 gives 1, 400
        // gives 3, 300 gives 6, 200 gives 10, and 100 or less gives 15. For example, a wait of 390
        // ms, reached after 22 hits, scores 3.
        newScore = 0;
        if (monkeyWaitTime < 501) newScore++;
        if (monkeyWaitTime < 401) newScore = newScore + 2;
        if (monkeyWaitTime < 301) newScore = newScore + 3;
        if (monkeyWaitTime < 201) newScore = newScore + 4;
        if (monkeyWaitTime < 101) newScore = newScore + 5;

        score = score + newScore;
        textView = (TextView) findViewById(R.id.Score);
        textView.setText("Food = " + score);

        scoreToAdd = (TextView) findViewById(R.id.ScoreToAdd);
        scoreToAdd.setTextColor(Color.YELLOW);
        scoreToAdd.setText("+" + newScore);


        theButtons.get(currentImageLocation).setEnabled(true);

        randomGenerator = new Random();
        // Picks a new cell from 0 to 24, which may be the same as the last one. The picture index
        // comes from 0 to 5, so index 6 never comes from here.
        currentImageLocation = randomGenerator.nextInt(25);

        randomGenerator = new Random();
        randomImage = randomGenerator.nextInt(6);

        // The clear flag is true, so the monkey disappears once the wait has passed.
        displayImage = new DisplayImage(theButtons.get(currentImageLocation),randomImage,true);



        // The wait falls by 5 ms per hit down to a floor of 10 ms, reached after 98 hits.
        if (monkeyWaitTime > 10)    monkeyWaitTime = monkeyWaitTime - 5;
        displayImage.execute(monkeyWaitTime);

    }










    /**
     * Adds the round score to the high score only when it is positive, so zero and negative scores
     * are discarded. It then resets the score and the pace and redraws the current monkey without
     * clearing it. The new high score is persisted only by onPause.
     */
    public void addWarehouse(View view) {

        if (score>0) {
            textView = (TextView) findViewById(R.id.HighScore);
            highScore = highScore + score;
            textView.setText("Warehouse = " + highScore);
        }

        textView2 = (TextView) findViewById(R.id.Score);
        score = 0;
        textView2.setText("Food = " + score);
        monkeyWaitTime = 500;
        DisplayImage displayImage = new DisplayImage(theButtons.get(currentImageLocation),randomImage,false);
        displayImage.execute(monkeyWaitTime);
    }
    /**
     * Starts the Office screen and finishes this activity.
     */
    public void resetGame(View view) {

        Intent secondScreenIntent = new Intent(this, Office.class);
        secondScreenIntent.putExtra("name", "value");
        startActivityForResult(secondScreenIntent, 1);
        Log.i("Monkey", "Calling the finish method");
        finish();
    }
}
