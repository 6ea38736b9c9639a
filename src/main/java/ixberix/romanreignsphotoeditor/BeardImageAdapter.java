/*
 * Supplies a list or grid with one thumbnail per beard and mustache drawable. Each position maps
 * to the same index in beard_item: getItem returns the resource id there, and getView has Picasso
 * decode that id at 200 by 200 pixels into a new ImageView, showing icon_loading until the image
 * arrives.
 */
package ixberix.romanreignsphotoeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class BeardImageAdapter extends BaseAdapter {

     /**
      * Drawable resource ids, 54 in all. Their order here is the display order and the index
      * getItem reads.
      */
     private Integer [] beard_item = {
            R.drawable.beard_1,R.drawable.beard_2,R.drawable.beard_3,R.drawable.beard_4,
            R.drawable.beard_6,R.drawable.beard_7,R.drawable.beard_8,
            R.drawable.beard_9,R.drawable.beard_10,R.drawable.mus_1,R.drawable.mus_2,
            R.drawable.mus_3,R.drawable.mus_4,R.drawable.mus_5,R.drawable.mus_6,R.drawable.mus_7,R.drawable.mus_8,
            R.drawable.mus_9,R.drawable.mus_10,R.drawable.mus_11,R.drawable.mus_12,R.drawable.mus_13,R.drawable.mus_14,
            R.drawable.mustachi_1,R.drawable.mustachi_2,R.drawable.mustachi_3,R.drawable.mustachi_4,R.drawable.mustachi_5,R.drawable.mustachi_6,R.drawable.mustachi_7,
            R.drawable.mustachi_8,R.drawable.mustachi_9,R.drawable.mustachi_10,R.drawable.mustachi_11,R.drawable.mustachi_12,
            R.drawable.mustachi_13,R.drawable.mustachi_14,R.drawable.mustachi_15,R.drawable.mustachi_16,R.drawable.mustachi_17
            ,R.drawable.mustachi_18,R.drawable.mustachi_19,R.drawable.mustachi_20,R.drawable.mustachi_21,R.drawable.mustachi_22
            ,R.drawable.mustachi_23,R.drawable.mustachi_24,R.drawable.mustachi_25,R.drawable.mustachi_26,R.drawable.mustachi_27
            ,R.drawable.mustachi_28,R.drawable.mustachi_29,R.drawable.mustachi_30,R.drawable.mustachi_31
    };


    /**
     * Set once in the constructor. It is used both to build each ImageView and to get the Picasso
     * instance.
     */
    Context mContext ;


    public BeardImageAdapter(Context c)
    {
        mContext = c ;
    }
    @Override
    public int getCount() {
        return beard_item.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed resource id. A position outside 0 to 53 throws
        // ArrayIndexOutOfBoundsException.
        return beard_item[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new ImageView is made on each call, and the view argument is not reused.
        ImageView im = new ImageView(mContext);

        Picasso.with(mContext)
                .load(beard_item[i])
                .resize(200, 200)
                .placeholder(R.drawable.icon_loading)
                .into(im);

        return im;

    }
}
