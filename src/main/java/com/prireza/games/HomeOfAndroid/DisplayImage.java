/*
 * Shows one monkey picture on a given image button, waits in the background, then optionally
 * resets that button to the blank picture. The delay in milliseconds is the first value passed to
 * execute, while the picture index and the clear flag are fixed when the task is built.
 */
package com.prireza.games.HomeOfAndroid;

import android.os.AsyncTask;
import android.widget.ImageButton;

class DisplayImage extends AsyncTask<Integer, Void, Void> {

    public ImageButton imageButton;
    public int randomImage;
    public boolean errorImage;
    public boolean clearImage;


    DisplayImage(ImageButton b, int i, boolean clearImage){
        imageButton = b;
        randomImage = i;
        this.clearImage = clearImage;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        try {
            // params[0] is the delay, so execute must be given at least one value.
            Thread.sleep(params[0]);

        } catch(InterruptedException e) {
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Indexes 0 to 6 pick a picture, and 5 and 6 both show monkey6. Any other value leaves the
        // button's picture unchanged.
        if (randomImage == 0) imageButton.setImageResource(R.drawable.monkey1);
        if (randomImage == 1) imageButton.setImageResource(R.drawable.monkey2);
        if (randomImage == 2) imageButton.setImageResource(R.drawable.monkey3);
        if (randomImage == 3) imageButton.setImageResource(R.drawable.monkey4);
        if (randomImage == 4) imageButton.setImageResource(R.drawable.monkey5);
        if (randomImage == 5) imageButton.setImageResource(R.drawable.monkey6);
        if (randomImage == 6) imageButton.setImageResource(R.drawable.monkey6);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        // When clearImage is false the monkey stays visible after the delay.
        if (clearImage) imageButton.setImageResource(R.drawable.blank);
    }

}
