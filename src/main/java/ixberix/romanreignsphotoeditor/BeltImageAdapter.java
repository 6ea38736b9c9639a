/*
 * Supplies a list or grid with 200 by 200 thumbnails of twelve belt drawables. Picasso loads each
 * one from belt_item at the index equal to its position, with icon_loading shown until it loads.
 */
package ixberix.romanreignsphotoeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class BeltImageAdapter extends BaseAdapter {

    private Integer[] belt_item = {R.drawable.belt_1, R.drawable.belt_2,
            R.drawable.belt_3, R.drawable.belt_4,
            R.drawable.belt_5, R.drawable.belt_6,
            R.drawable.belt_7, R.drawable.belt_8,
            R.drawable.belt_9, R.drawable.belt_10,
            R.drawable.belt_11, R.drawable.belt_12

    };
    Context mContext;

    public BeltImageAdapter(Context c) {
        mContext = c;
    }

    @Override
    public int getCount() {
        return belt_item.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed resource id. Positions outside 0 to 11 throw
        // ArrayIndexOutOfBoundsException.
        return belt_item[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Built anew on each call. Picasso fills it asynchronously, so it may still show the
        // placeholder when it is returned.
        ImageView im = new ImageView(mContext);

        Picasso.with(mContext)
                .load(belt_item[i])
                .resize(200, 200)
                .placeholder(R.drawable.icon_loading)
                .into(im);

        return im;
    }
}
