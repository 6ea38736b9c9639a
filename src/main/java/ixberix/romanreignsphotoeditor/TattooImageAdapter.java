/*
 * Backs a scrolling list or grid of tattoo thumbnails. getCount reports the array length, and
 * getItem returns the resource id at a position. getView asks Picasso to decode that drawable at
 * 200 by 200 pixels into a freshly created ImageView, showing icon_loading until the decode
 * finishes.
 */
package ixberix.romanreignsphotoeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Grid adapter for the forty tattoo drawables. A position equals the index in tattoo_item.
 */
public class TattooImageAdapter extends BaseAdapter {

    /**
     * Public, so other classes can read ids straight from the array. The order here is the display
     * order, positions 0 to 39.
     */
    public Integer[] tattoo_item = {
            R.drawable.tatto_1, R.drawable.tatto_2,
            R.drawable.tatto_3, R.drawable.tatto_4,
            R.drawable.tatto_5, R.drawable.tatto_6,
            R.drawable.tatto_7, R.drawable.tatto_8,
            R.drawable.tatto_9, R.drawable.tatto_10,
            R.drawable.tatto_11, R.drawable.tatto_12,
            R.drawable.tatto_13, R.drawable.tatto_14,
            R.drawable.tatto_15, R.drawable.tatto_16,
            R.drawable.tatto_17, R.drawable.tatto_18,
            R.drawable.tatto_19, R.drawable.tatto_20,
            R.drawable.tatto_21, R.drawable.tatto_22,
            R.drawable.tatto_23, R.drawable.tatto_24,
            R.drawable.tatto_25, R.drawable.tatto_26,
            R.drawable.tatto_27, R.drawable.tatto_28,
            R.drawable.tatto_29, R.drawable.tatto_30,
            R.drawable.tatto_31, R.drawable.tatto_32,
            R.drawable.tatto_33, R.drawable.tatto_34,
            R.drawable.tatto_35, R.drawable.tatto_36,
            R.drawable.tatto_37, R.drawable.tatto_38,
            R.drawable.tatto_39, R.drawable.tatto_40
    };

    private Context mcontext;

    public TattooImageAdapter(Context c)
    {
        mcontext = c;
    }

    @Override
    public int getCount() {
        return tattoo_item.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed drawable id. A position below 0 or of 40 or more throws
        // ArrayIndexOutOfBoundsException.
        return tattoo_item[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new ImageView is made per call, and convertView is not reused. The load runs
        // asynchronously, so the view is returned before the image is in it.
        ImageView imageView = new ImageView(mcontext);

        Picasso.with(mcontext)
                .load(tattoo_item[position])
                .resize(200, 200)
                .placeholder(R.drawable.icon_loading)
                .into(imageView);

        return imageView;
    }
}
