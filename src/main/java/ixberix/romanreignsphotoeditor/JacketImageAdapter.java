/*
 * Supplies a list or grid with 200 by 200 Picasso thumbnails of the jacket drawables in
 * jacket_item. The position picks the index, and icon_loading stands in until each image loads.
 */
package ixberix.romanreignsphotoeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class JacketImageAdapter extends BaseAdapter {

    /**
     * The trailing comma after the last id is legal Java and adds no element, so the length stays
     * 8.
     */
    private Integer[] jacket_item = {R.drawable.jecket_2, R.drawable.jecket_3,
            R.drawable.jecket_4, R.drawable.jecket_5,
            R.drawable.jecket_6, R.drawable.jecket_7,
            R.drawable.jecket_8, R.drawable.jecket_9,
    };


    Context mContext;

    public JacketImageAdapter(Context c) {
        mContext = c;
    }

    @Override
    public int getCount() {
        return jacket_item.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns a boxed resource id. Only positions 0 to 7 are valid.
        return jacket_item[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ImageView im = new ImageView(mContext);

        Picasso.with(mContext)
                .load(jacket_item[i])
                .resize(200, 200)
                .placeholder(R.drawable.icon_loading)
                .into(im);

        return im;
    }
}
