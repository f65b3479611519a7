/*
 * Draws a scene on a SurfaceView from a background thread: a scaled background, an arcade machine
 * anchored at the bottom right, an up arrow and a caption. Background music is restarted whenever
 * it is not playing. onTouch hit-tests touches against the machine and arrow positions that the
 * drawing thread stores in shared fields, and opens Monkey or GoRacing. The thread starts in
 * onResume and is joined in onPause, coordinated by the volatile isRunning flag. A gold value is
 * loaded from and saved to private preferences.
 */
package com.prireza.games.HomeOfAndroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

public class Office extends Activity implements View.OnTouchListener {

    MainSurfaceView officeSurface;
    volatile boolean isRunning = false;
    Bitmap background;
    Bitmap machine;
    Bitmap arrowup;
    Bitmap arrowdown;
    Bitmap arrowleft;
    Bitmap arrowright;
    MediaPlayer backGroundMusic;


    /**
     * These are written by the drawing thread on each frame and read by onTouch on the UI thread.
     * They stay 0 until the first frame has been drawn.
     */
    int screenHeight;
    int screenWidth;
    int machineHeight;
    int machineWidth;
    int machineXpos;
    int machineYpos;
    /**
     * Used when no saved value exists.
     */
    int gold = 100;


    Button theButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        officeSurface = new MainSurfaceView(this);
        officeSurface.setOnTouchListener(this);

        background = BitmapFactory.decodeResource(this.getResources(), R.drawable.office);
        machine =  BitmapFactory.decodeResource(this.getResources(), R.drawable.arcademachine);
        arrowup =  BitmapFactory.decodeResource(this.getResources(), R.drawable.arrowup);
        arrowright =  BitmapFactory.decodeResource(this.getResources(), R.drawable.arrowright);
        arrowdown =  BitmapFactory.decodeResource(this.getResources(), R.drawable.arrowdown);
        arrowleft =  BitmapFactory.decodeResource(this.getResources(), R.drawable.arrowleft);
        backGroundMusic = MediaPlayer.create(Office.this, R.raw.background);



        setContentView(officeSurface);

    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("Gold",gold);
        editor.commit();
        // Stops the drawing thread before pausing the music.
        officeSurface.pause();
        if (backGroundMusic.isPlaying()) backGroundMusic.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        backGroundMusic.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        gold = sharedPref.getInt("Gold",100);
        // Each resume starts a fresh drawing thread.
        officeSurface.resume();

    }

    public class MainSurfaceView extends SurfaceView implements Runnable {

        Thread thread = null;
        SurfaceHolder surfaceHolder = getHolder();
        Canvas canvas;

        public MainSurfaceView(Context context) {
            super(context);
        }

        /**
         * Clearing the flag lets run leave its loop, and join waits for that thread to finish
         * before pause returns.
         */
        public void pause() {
            isRunning = false;
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public void resume() {
            isRunning = true;
            thread = new Thread(this);
            thread.start();
        }

        @Override
        public void run() {
            Paint paint = new Paint();

            // Loops for as long as the flag is set, but draws a frame only while the surface is
            // valid.
            while (isRunning) {
                if (surfaceHolder.getSurface().isValid()) {

                    screenHeight = getHeight();
                    screenWidth = getWidth();
                    paint.setTextSize(40);
                    paint.setColor(Color.BLACK);

                    canvas = surfaceHolder.lockCanvas();

                    //Background Image
                    Bitmap scaledBackGround = Bitmap.createScaledBitmap(background, getWidth(), getHeight(), true);
                    canvas.drawBitmap(scaledBackGround, 0,0, null);

                    //Machine image
                    machineHeight = (int) Math.round(getHeight()/1.5);
                    machineWidth = Math.round(getWidth()/2);
                    Bitmap scaledMachine = Bitmap.createScaledBitmap(machine, machineWidth, machineHeight, true);
                    machineXpos = getWidth()-scaledMachine.getWidth();
                    machineYpos = getHeight()- scaledMachine.getHeight();



                    canvas.drawBitmap(scaledMachine,machineXpos, machineYpos,null);
                    //Arrows
                    arrowleft = Bitmap.createScaledBitmap(arrowleft,50,50,true);
                    arrowup = Bitmap.createScaledBitmap(arrowup,50,50,true);
                    arrowright = Bitmap.createScaledBitmap(arrowright,50,50,true);
                    arrowdown = Bitmap.createScaledBitmap(arrowdown,50,50,true);
                    canvas.drawBitmap(arrowup,50,getHeight()-150,null);

                    //Text
                    canvas.drawText("You are in your office",10,50,paint);

                    //Music
                    if (!backGroundMusic.isPlaying()) backGroundMusic.start();
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }



    @Override
    public boolean onTouch(View view, MotionEvent event) {


        float xPos = event.getX();
        float yPos = event.getY();

        // The machine hit area runs from its top-left corner right to 5000 and down to 50000. With
        // the example above, a touch at (600, 700) opens Monkey.
        if (xPos >= machineXpos && xPos<=5000 && yPos>=machineYpos && yPos <= 50000) {
            finish();
            Intent secondScreenIntent = new Intent(this, Monkey.class);
            secondScreenIntent.putExtra("name", "value");
            startActivityForResult(secondScreenIntent, 1);
        }



        Log.i("Office", "xPos = " + xPos);
        Log.i("Office", "yPos = " + yPos);
        Log.i("Office", "screenHeight = " + screenHeight);

        // The up arrow's 50x50 box is checked separately. With a height of 1920 it spans y 1770 to
        // 1820, so a touch at (75, 1800) opens GoRacing.
        if (xPos >= 50 && xPos<=100 && yPos>=screenHeight-150 && yPos <= screenHeight-100) {
            finish();
            Intent secondScreenIntent = new Intent(this, GoRacing.class);
            secondScreenIntent.putExtra("name", "value");
            startActivityForResult(secondScreenIntent, 1);
        }



        // Returning false leaves the event unconsumed.
        return false;
    }

    public void onClick(View view) {
        theButton = (Button) findViewById(R.id.theButton1);






    }
}
