/*
 * Runs a pigeon-race betting game that a background thread draws on a SurfaceView, while the
 * Activity supplies bitmaps, sounds, lifecycle hooks and touch input. The render loop in
 * PigeonSurfaceView moves through three phases. In the idle phase the pigeons are reset and a
 * frame countdown opens and then closes betting. In the race phase each pigeon advances randomly
 * minus the wind, with an optional one-off eagle attack and a scrolling background. In the winner
 * phase the game pays out and then returns to idle. onTouch on the UI thread and the render thread
 * share plain fields such as positions, gold, the bet and the screen size. onResume loads gold and
 * starts the loop, and onPause saves gold and joins the thread before the next onResume creates a
 * new one.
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
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import java.util.Random;

/**
 * Holds all game state as fields so the inner surface view's loop and the touch handler can both
 * read and write it.
 */
public class GoRacing extends Activity implements View.OnTouchListener {

	/**
	 * Created in onCreate and driven by pause/resume from the lifecycle methods.
	 */
	PigeonSurfaceView pigeonRacingSurface;

	Bitmap background;
	/**
	 * Each pigeon has two bitmaps, drawn on alternate race frames to animate it; all six pairs
	 * decode the same two resources.
	 */
	Bitmap pigeon11;
	Bitmap pigeon12;
	Bitmap pigeon21;
	Bitmap pigeon22;
	Bitmap pigeon31;
	Bitmap pigeon32;
	Bitmap pigeon41;
	Bitmap pigeon42;
	Bitmap pigeon51;
	Bitmap pigeon52;
	Bitmap pigeon61;
	Bitmap pigeon62;
	Bitmap woman;
	Bitmap plane;
	Bitmap eagle;
	Bitmap wind;
	Bitmap arrowup;
	Bitmap arrowright;
	Bitmap arrowdown;
	Bitmap arrowleft;

	/**
	 * Top-left drawing positions of the six pigeons; these starting values are replaced in
	 * onCreate and reset on every idle frame, each row one sprite width below the last.
	 */
	float p1x = 100;
	float p1y = 100;
	float p2x = 100;
	float p2y = 200;
	float p3x = 100;
	float p3y = 300;
	float p4x = 100;
	float p4y = 400;
	float p5x = 100;
	float p5y = 500;
	float p6x = 100;
	float p6y = 600;
	
	/**
	 * Chooses which of each pigeon's two bitmaps the next race frame draws; flipped every race
	 * frame.
	 */
	boolean isPigeon1 = true;
	boolean raceStarted = false;
	/**
	 * Written by pause/resume on the UI thread and read by the render thread; volatile so the loop
	 * sees the change and exits.
	 */
	volatile boolean isRunning = false;
	/**
	 * Set true at countdown 500 and false at 200; onTouch accepts bets only while it is true.
	 */
	boolean bettingAllowed = true;

	String betText = "";
	String winningPigeon = "";
	/**
	 * Bet pigeon number 1-6, or 0 for no bet; compared with pigeonWinner, which stays 0 until a
	 * pigeon finishes.
	 */
	int pigeonSelected = 0;
	int pigeonWinner = 0;
	/**
	 * Balance: each bet touch costs 10, a correct pick pays 200, and the value is saved and
	 * reloaded through SharedPreferences.
	 */
	int gold = 100;
	/**
	 * Sprite width, used both as the hit-box width and as the vertical spacing of the six rows.
	 */
	int imageSize = 0;
	/**
	 * Idle-phase frame counter: 500 opens betting, 200 closes it, 50 starts the race.
	 */
	int countDown = 500;
	/**
	 * Winner-phase frame counter: 500 means no winner yet; it pays out at 499 and resets the race
	 * at 350, so the winner shows for 150 frames.
	 */
	int displayWinner = 500;
	int planeX = 0;
	int planeY = 0;
	/**
	 * Plane speed in pixels per frame: 1 normally, 10 after the plane is touched, back to 1 once
	 * its sound stops.
	 */
	int planeSpeed = 1;
	/**
	 * False while a touch-triggered fly-by sound plays, so further touches on the plane are
	 * ignored.
	 */
	boolean planeCanMove = true;
	int eagleX = 0;
	int eagleY = 0;
	/**
	 * True during an eagle attack, which lasts 40 frames counted by randomPigeonCount.
	 */
	boolean eagleMode = false;
	int randomPigeonCount = 0;
	
	MediaPlayer placeYourBets;
	MediaPlayer noMoreBets;
	MediaPlayer backGroundMusic;
	MediaPlayer start;
	MediaPlayer bets;
	MediaPlayer clap;
	MediaPlayer boo;
	MediaPlayer planeSound;
	MediaPlayer eagleSound;
	
    /**
     * Written by the render thread every frame and read by onTouch for the exit arrow's hit box; 0
     * before the first frame.
     */
    int screenHeight;
    int screenWidth;
    
    Button theButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Create a custom SurfaceView that will be managed by
		// a surface holder object and set it as the content view of the Activity
		pigeonRacingSurface = new PigeonSurfaceView(this);
		// Touches go to onTouch, which handles bets, the plane and the exit arrow.
		pigeonRacingSurface.setOnTouchListener(this);
		
		background = BitmapFactory.decodeResource(this.getResources(), R.drawable.sunset);
		pigeon11 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon1);
		pigeon12 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon2);
		pigeon21 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon1);
		pigeon22 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon2);
		
		pigeon31 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon1);
		pigeon32 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon2);
		pigeon41 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon1);
		pigeon42 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon2);
		
		pigeon51 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon1);
		pigeon52 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon2);
		pigeon61 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon1);
		pigeon62 = BitmapFactory.decodeResource(this.getResources(), R.drawable.pigeon2);

		woman = BitmapFactory.decodeResource(this.getResources(), R.drawable.woman);
		plane = BitmapFactory.decodeResource(this.getResources(), R.drawable.plane);
		eagle = BitmapFactory.decodeResource(this.getResources(), R.drawable.eagle);
		wind = BitmapFactory.decodeResource(this.getResources(), R.drawable.wind);
		
		arrowup = BitmapFactory.decodeResource(this.getResources(), R.drawable.arrowup);
		arrowright = BitmapFactory.decodeResource(this.getResources(), R.drawable.arrowright);
		arrowdown = BitmapFactory.decodeResource(this.getResources(), R.drawable.arrowdown);
		arrowleft = BitmapFactory.decodeResource(this.getResources(), R.drawable.arrowleft);
		
        // Every layout offset below is a multiple of this width.
        imageSize = pigeon12.getWidth();
		
		// Each pigeon starts 10 px from the left edge in its own row; with a 100 px sprite, pigeon
		// 3 starts at (10, 300).
		p1x = 10;
		p1y = 1 * imageSize;
		p2x = 10;
		p2y = 2 * imageSize;
		p3x = 10;
		p3y = 3 * imageSize;
		p4x = 10;
		p4y = 4 * imageSize;
		p5x = 10;
		p5y = 5 * imageSize;
		p6x = 10;
		p6y = 6 * imageSize;

	    // MediaPlayer.create returns prepared players, so the loop can call start directly; all
	    // are released in onDestroy.
	    placeYourBets = MediaPlayer.create(this, R.raw.placeyourbets);
	    noMoreBets = MediaPlayer.create(this, R.raw.nomore);
	    backGroundMusic = MediaPlayer.create(this, R.raw.background);
	    start = MediaPlayer.create(this, R.raw.start);
	    bets = MediaPlayer.create(this, R.raw.bet);
	    clap = MediaPlayer.create(this, R.raw.clap);
	    boo = MediaPlayer.create(this, R.raw.boo);
	    planeSound = MediaPlayer.create(this, R.raw.plane);
	    eagleSound = MediaPlayer.create(this, R.raw.hawk);
	    
		setContentView(pigeonRacingSurface);

	}
	
	/**
	 * run() redraws the whole scene on every pass and advances whichever phase the shared flags
	 * select, with no sleep between passes, so every speed here is in pixels per frame.
	 */
	public class PigeonSurfaceView extends SurfaceView implements Runnable {

		SurfaceHolder surfaceHolder = getHolder();
		Thread thread = null;
		Canvas canvas;
		/**
		 * Limits the eagle to one attack per race; cleared when the race starts.
		 */
		boolean attackedAlready = false;
		/**
		 * Wind of 0-2 picked when betting opens and subtracted from every pigeon's step.
		 */
		int windFactor = 0;
		/**
		 * Left edge of the 500 px wide background slice drawn each frame.
		 */
		int backGroundOffset = 0;

		public PigeonSurfaceView(Context context) {
			super(context);
		}

		/**
		 * Called from onPause: clears the flag and waits for run() to leave its loop, so the
		 * thread has stopped drawing before this returns.
		 */
		public void pause() {
			isRunning = false;
			try {
				thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Called from onResume; a new Thread is made each time because a finished Java Thread
		 * cannot be started again.
		 */
		public void resume() {
			isRunning = true;
			thread = new Thread(this);
			thread.start();
		}

		@Override
		public void run() {

			Random randomGenerator = new Random();
			Paint paint = new Paint();
			
			while(isRunning) {
				// Nothing is drawn until the surface exists; the loop keeps spinning meanwhile.
				if(surfaceHolder.getSurface().isValid()) {
					
					screenHeight = this.getHeight();
					screenWidth = this.getWidth();
					
					paint.setTextSize(40);
					paint.setColor(Color.BLACK);
					
					canvas = surfaceHolder.lockCanvas();
					// Stretches a 500 px wide slice of the background, starting at
					// backGroundOffset, over the whole view; moving the offset scrolls the scene.
					Rect src = new Rect(backGroundOffset+0,0,backGroundOffset+500,background.getHeight());
					Rect dest = new Rect(0,0,this.getWidth(),this.getHeight());
					canvas.drawBitmap(background, src, dest, null);
					
					canvas.drawBitmap(woman, getWidth()-woman.getWidth()-10, getHeight()-woman.getHeight(), null);
					
					// Once the fly-by sound ends, the plane returns to speed 1 and can be
					// triggered again.
					if (!planeSound.isPlaying()) {
						planeSpeed = 1;
						planeCanMove = true;
					}
					
					planeY = 150;
					planeX = planeX + planeSpeed;
					canvas.drawBitmap(plane, planeX, planeY, null);
					
					// After passing the right edge the plane reappears just off the left edge.
					if (planeX > getWidth()) {
						planeX = 0-plane.getWidth();
					}
					
					if (raceStarted) {
						
						// The eagle and the scrolling run only until a winner is found, because
						// displayWinner drops below 500 on the first winner frame.
						if (displayWinner == 500) {
							
							if (eagleMode == false) {
								eagleX = getWidth();
								eagleY = eagle.getHeight()+100;
								// About a 1-in-100 chance per race frame, at most once per race.
								if (!attackedAlready && randomGenerator.nextInt(100) == 0) {
									eagleMode = true;
									attackedAlready = true;
								}
							} else {
								
								// During the attack each pigeon is pushed back 0-14 px and down
								// 0-14 px per frame; the normal 0-9 px step still runs below, so
								// pigeons mostly lose ground.
								int randomCount1 = randomGenerator.nextInt(15);
								int randomCount2 = randomGenerator.nextInt(15);
								int randomCount3 = randomGenerator.nextInt(15);
								int randomCount4 = randomGenerator.nextInt(15);
								int randomCount5 = randomGenerator.nextInt(15);
								int randomCount6 = randomGenerator.nextInt(15);
								int randomHeight1 = randomGenerator.nextInt(15);
								int randomHeight2 = randomGenerator.nextInt(15);
								int randomHeight3 = randomGenerator.nextInt(15);
								int randomHeight4 = randomGenerator.nextInt(15);
								int randomHeight5 = randomGenerator.nextInt(15);
								int randomHeight6 = randomGenerator.nextInt(15);
								
								p1x = p1x - randomCount1;
								p2x = p2x - randomCount2;
								p3x = p3x - randomCount3;
								p4x = p4x - randomCount4;
								p5x = p5x - randomCount5;
								p6x = p6x - randomCount6;
								p1y = p1y + randomHeight1; 
								p2y = p2y + randomHeight2; 
								p3y = p3y + randomHeight3; 
								p4y = p4y + randomHeight4;
								p5y = p5y + randomHeight5; 
								p6y = p6y + randomHeight6;
								
								canvas.drawBitmap(pigeon11, p1x, p1y, null);
								canvas.drawBitmap(pigeon21, p2x, p2y, null);
								canvas.drawBitmap(pigeon31, p3x, p3y, null);
								canvas.drawBitmap(pigeon41, p4x, p4y, null);
								canvas.drawBitmap(pigeon51, p5x, p5y, null);
								canvas.drawBitmap(pigeon61, p6x, p6y, null);
								
								// The eagle starts at the right edge and flies left 2 px per
								// frame.
								eagleX = eagleX - 2;
								canvas.drawBitmap(eagle, eagleX, eagleY, null);
								
								if (!eagleSound.isPlaying()) {
									eagleSound.start();
								}
								
								// Ends the attack after 40 frames and puts the eagle back at its
								// start point.
								randomPigeonCount = randomPigeonCount + 1;
								if (randomPigeonCount == 40) {
									randomPigeonCount = 0;
									eagleMode = false;
									eagleX = getWidth();
									eagleY = eagle.getHeight()+100;
								}
								
							}

							
							// Scrolls 2 px per race frame and wraps to 0 when the slice would pass
							// the bitmap's right edge.
							backGroundOffset = backGroundOffset + 2;
							if (backGroundOffset + 500 > background.getWidth()) {
								backGroundOffset = 0;
							}
							
						}
						
						// A pigeon finishes when its right edge comes within 10 px of the view's
						// right edge; with a 1080 px view and a 100 px sprite, that is x >= 970.
						if (p1x + imageSize >= canvas.getWidth()-10 || 
								p2x + imageSize >= canvas.getWidth()-10 || 
								p3x + imageSize >= canvas.getWidth()-10 || 
								p4x + imageSize >= canvas.getWidth()-10 || 
								p5x + imageSize >= canvas.getWidth()-10 || 
								p6x + imageSize >= canvas.getWidth()-10) {
							
							// The checks run in order, so if several pigeons cross in the same
							// frame the highest-numbered one is recorded as winner.
							if (p1x + imageSize >= canvas.getWidth()-10) {
								winningPigeon = "Pigeon 1";
								pigeonWinner = 1;
							}
							if (p2x + imageSize >= canvas.getWidth()-10) {
								winningPigeon = "Pigeon 2";
								pigeonWinner = 2;
							}
							if (p3x + imageSize >= canvas.getWidth()-10) {
								winningPigeon = "Pigeon 3";
								pigeonWinner = 3;
							}
							if (p4x + imageSize >= canvas.getWidth()-10) {
								winningPigeon = "Pigeon 4";
								pigeonWinner = 4;
							}
							if (p5x + imageSize >= canvas.getWidth()-10) {
								winningPigeon = "Pigeon 5";
								pigeonWinner = 5;
							}
							if (p6x + imageSize >= canvas.getWidth()-10) {
								winningPigeon = "Pigeon 6";
								pigeonWinner = 6;
							}

							// display winner
							if (displayWinner <= 500) {
								canvas.drawBitmap(pigeon11, p1x, p1y, null);
								canvas.drawBitmap(pigeon21, p2x, p2y, null);
								canvas.drawBitmap(pigeon31, p3x, p3y, null);
								canvas.drawBitmap(pigeon41, p4x, p4y, null);
								canvas.drawBitmap(pigeon51, p5x, p5y, null);
								canvas.drawBitmap(pigeon61, p6x, p6y, null);
								canvas.drawText("Winner = " + winningPigeon, 10, canvas.getHeight()-150, paint);
								// Counts down one per frame while the winner text shows; pigeons
								// are not moved in this phase, so they stay at the finish.
								displayWinner = displayWinner - 1;
								
								// After 150 winner frames (500 down to 350) the race and bet are
								// cleared, so the next frame enters the idle phase.
								if (displayWinner == 350) {
									
									raceStarted = false;
									displayWinner = 500;
									pigeonSelected = 0;
									pigeonWinner = 0;
									betText = "";
									
								}
								
							}
							
							// 499 is reached on exactly one frame, right after the first
							// decrement, so the payout and its sound happen once per race.
							if (displayWinner == 499) {
							    // With no bet pigeonSelected is 0 and pigeonWinner is 1-6, so only
							    // a real bet matches; gold of 90 after one bet becomes 290.
							    if (pigeonSelected == pigeonWinner) {
							    	gold = gold + 200;
								    // If the clip is still playing it is restarted from the
								    // beginning, otherwise it is just started; the other cues use
								    // the same pattern.
								    if (clap.isPlaying()) {
								    	clap.pause();
								    	clap.seekTo(0);
								    	clap.start();
								    } else {
								    	clap.start();
								    }
							    } else {
							    	if (pigeonSelected != 0) {
								    	// You made a bet and lost, so play sound
									    if (boo.isPlaying()) {
									    	boo.pause();
									    	boo.seekTo(0);
									    	boo.start();
									    } else {
									    	boo.start();
									    }
							    	}
							    }
								
							}
						} else {
							
							// Race step: each pigeon advances 0-9 px minus the wind, so with wind
							// 2 a step ranges from -2 to 7 px.
							int randomCount1 = randomGenerator.nextInt(10);
							int randomCount2 = randomGenerator.nextInt(10);
							int randomCount3 = randomGenerator.nextInt(10);
							int randomCount4 = randomGenerator.nextInt(10);
							int randomCount5 = randomGenerator.nextInt(10);
							int randomCount6 = randomGenerator.nextInt(10);
							
							p1x = p1x + randomCount1 - windFactor;
							p2x = p2x + randomCount2 - windFactor;
							p3x = p3x + randomCount3 - windFactor;
							p4x = p4x + randomCount4- windFactor;
							p5x = p5x + randomCount5 - windFactor;
							p6x = p6x + randomCount6 - windFactor;

							// Swapping the two bitmaps every frame makes the wings flap.
							if (isPigeon1) {
								isPigeon1 = false;
								canvas.drawBitmap(pigeon11, p1x, p1y, null);
								canvas.drawBitmap(pigeon21, p2x, p2y, null);
								canvas.drawBitmap(pigeon31, p3x, p3y, null);
								canvas.drawBitmap(pigeon41, p4x, p4y, null);
								canvas.drawBitmap(pigeon51, p5x, p5y, null);
								canvas.drawBitmap(pigeon61, p6x, p6y, null);
							}
							else {
								canvas.drawBitmap(pigeon12, p1x, p1y, null);
								canvas.drawBitmap(pigeon22, p2x, p2y, null);
								canvas.drawBitmap(pigeon32, p3x, p3y, null);
								canvas.drawBitmap(pigeon42, p4x, p4y, null);
								canvas.drawBitmap(pigeon52, p5x, p5y, null);
								canvas.drawBitmap(pigeon62, p6x, p6y, null);
								isPigeon1 = true;
							}

						}
					}
					else {
						// Idle phase: every frame puts the pigeons back on the start line and
						// resets the scroll.
						p1x = 10;
						p1y = 1 * imageSize;
						p2x = 10;
						p2y = 2 * imageSize;
						p3x = 10;
						p3y = 3 * imageSize;
						p4x = 10;
						p4y = 4 * imageSize;
						p5x = 10;
						p5y = 5 * imageSize;
						p6x = 10;
						p6y = 6 * imageSize;
						backGroundOffset = 0;

						canvas.drawBitmap(pigeon11, p1x, p1y, null);
						canvas.drawBitmap(pigeon21, p2x, p2y, null);
						canvas.drawBitmap(pigeon31, p3x, p3y, null);
						canvas.drawBitmap(pigeon41, p4x, p4y, null);
						canvas.drawBitmap(pigeon51, p5x, p5y, null);
						canvas.drawBitmap(pigeon61, p6x, p6y, null);
						
						// Betting opens and the wind for the coming race is picked, 0 to 2.
						if (countDown == 500) {
							bettingAllowed = true;
							if (placeYourBets.isPlaying()) {
								placeYourBets.pause();
								placeYourBets.seekTo(0);
								placeYourBets.start();
							} else {
								placeYourBets.start();
							}
							windFactor = randomGenerator.nextInt(3);
						}
						
						if (countDown == 200) {
							bettingAllowed = false;
							if (noMoreBets.isPlaying()) {
								noMoreBets.pause();
								noMoreBets.seekTo(0);
								noMoreBets.start();
							} else {
								noMoreBets.start();
							}
						}
						// Setting 501 lets the decrement below leave 500, and race frames never
						// change countDown, so betting reopens on the first idle frame after the
						// race.
						if (countDown == 50) {
							countDown = 501;
							if (start.isPlaying()) {
								start.pause();
								start.seekTo(0);
								start.start();
							} else {
								start.start();
							}
					        raceStarted = true;
					        attackedAlready = false;
						}
						
						countDown = countDown - 1;
					}
					
				    // All four arrows are scaled to 50x50 each frame, but only the down arrow is
				    // drawn, in the bottom-left square that onTouch treats as the exit to Office.
				    arrowleft = Bitmap.createScaledBitmap(arrowleft, 50, 50, true);
				    arrowup = Bitmap.createScaledBitmap(arrowup, 50, 50, true);
				    arrowright = Bitmap.createScaledBitmap(arrowright, 50, 50, true);
				    arrowdown = Bitmap.createScaledBitmap(arrowdown, 50, 50, true);
				    
				    canvas.drawBitmap(arrowdown, 50, getHeight()-50, null);
					
					canvas.drawText("You are at the pigeon race", 10, 50, paint);
					canvas.drawText("Bet = " + betText, 110, canvas.getHeight()-200, paint);
					canvas.drawText("Winner = " + winningPigeon, 110, canvas.getHeight()-150, paint);
					canvas.drawText("Gold = " + gold, 110, canvas.getHeight()-100, paint);
					canvas.drawText("Wind = " + windFactor, 110, canvas.getHeight()-50, paint);
					
					// Background music restarts whenever it has stopped, so it loops while frames
					// render.
					if (!backGroundMusic.isPlaying()) {
						backGroundMusic.start();
					}

					// Releases the lock taken by lockCanvas and shows the frame; every lockCanvas
					// needs this matching call.
					surfaceHolder.unlockCanvasAndPost(canvas);
				}

			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Gold is saved under the key onResume reads; commit writes synchronously.
		SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt("Gold", gold);
		editor.commit();
		
		// Joins the render thread, then pauses the music it would otherwise restart.
		pigeonRacingSurface.pause();
		if (backGroundMusic.isPlaying()) {
			backGroundMusic.pause();
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases every player created in onCreate; none may be used afterwards.
		placeYourBets.release();
		noMoreBets.release();
		backGroundMusic.release();
		start.release();
		bets.release();
		clap.release();
		boo.release();
		planeSound.release();
		eagleSound.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
		// Reads the balance saved in onPause, 100 on first run, then starts a fresh render thread.
		gold = sharedPref.getInt("Gold", 100);
		pigeonRacingSurface.resume();
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Runs on the UI thread and checks the exit arrow, the pigeon rows and the plane
		// independently, so one touch can trigger more than one action.
		float xPos = event.getX();
		float yPos = event.getY();

		//Check office
		if (xPos >= 50 && xPos <= 100 && yPos >= screenHeight-50 && yPos <= screenHeight) {
	    	// Matches the 50x50 down arrow drawn at (50, height-50); closing this screen runs
	    	// onPause, which saves gold and stops the loop.
	    	GoRacing.this.finish();
			Intent secondScreenIntent = new Intent(GoRacing.this, Office.class);
			secondScreenIntent.putExtra("name", "value");
			startActivityForResult(secondScreenIntent, 1);
		}		
		
		// A pigeon's hit box is its current x span and its fixed row band of one sprite width;
		// each touch charges 10 gold and replaces any earlier pick, so only the last pick can pay
		// out.
		if (bettingAllowed) {
			
			// Touch a pigeon to place a bet
			if (xPos >= p1x && xPos <= p1x + imageSize && 
					yPos >= 1 * imageSize && yPos <= 2 * imageSize) {
				betText = "Pigeon 1";
				pigeonSelected = 1;
				gold = gold - 10;
				playBet();
			}
			if (xPos >= p2x && xPos <= p2x + imageSize && 
					yPos >= 2 * imageSize && yPos <= 3 * imageSize) {
				betText = "Pigeon 2";
				pigeonSelected = 2;
				gold = gold - 10;
				playBet();
			}
			if (xPos >= p3x && xPos <= p3x + imageSize && 
					yPos >= 3 * imageSize && yPos <= 4 * imageSize) {
				betText = "Pigeon 3";
				pigeonSelected = 3;
				gold = gold - 10;
				playBet();
			}
			if (xPos >= p4x && xPos <= p4x + imageSize && 
					yPos >= 4 * imageSize && yPos <= 5 * imageSize) {
				betText = "Pigeon 4";
				pigeonSelected = 4;
				gold = gold - 10;
				playBet();
			}
			if (xPos >= p5x && xPos <= p5x + imageSize && 
					yPos >= 5 * imageSize && yPos <= 6 * imageSize) {
				betText = "Pigeon 5";
				pigeonSelected = 5;
				gold = gold - 10;
				playBet();
			}
			if (xPos >= p6x && xPos <= p6x + imageSize && 
					yPos >= 6 * imageSize && yPos <= 7 * imageSize) {
				betText = "Pigeon 6";
				pigeonSelected = 6;
				gold = gold - 10;
				playBet();
			}
			
		}
		
		// Touching the plane speeds it to 10 px per frame and plays its sound; planeCanMove blocks
		// repeats until the render loop sees the sound end.
		if (planeCanMove && xPos >= planeX && xPos <= planeX + plane.getWidth() && yPos >= planeY && yPos <= planeY + plane.getHeight()) {
			planeSpeed = 10;
			if (!planeSound.isPlaying()) {
				planeSound.start();
				planeCanMove = false;
			}
		}
		
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
	
	/**
	 * Bet sound, restarted from the beginning if an earlier bet's sound is still playing.
	 */
	public void playBet() {
	    if (bets.isPlaying()) {
	    	bets.pause();
	    	bets.seekTo(0);
	    	bets.start();
	    } else {
	    	bets.start();
	    }	
	}
	
	/**
	 * Only looks up the button with id theButton1 and stores it in theButton.
	 */
	public void onClick(View v) {
		theButton = (Button) findViewById(R.id.theButton1);

	}

}
