/*
 * Sets up the single screen: a StickerView, a grid whose adapter follows the tapped category
 * button, and an ad banner and interstitial. A tapped grid cell gives a drawable id that becomes a
 * new centred sticker. Erase renders the current sticker into a bitmap and opens it on an Erasing
 * view in a fullscreen dialog. When the dialog closes, the overlay is cropped back to the source
 * size and replaces that sticker in place.
 */
package ixberix.romanreignsphotoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The one screen: the sticker canvas, the category buttons, the overlay grid and the ads.
 */
public class MainActivity extends Activity {

    private MyAdmob myAdmob;
    private StickerView stickerView;
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        myAdmob = new MyAdmob(this);
        myAdmob.createAdmobBanner(this);
        myAdmob.createAdmobInterstitial();

        stickerView = findViewById(R.id.stickerView);
        grid = findViewById(R.id.grid);
        grid.setAdapter(new BeardImageAdapter(this));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes every adapter's items are drawable resource ids boxed as
                // Integer.
                Integer drawableId = (Integer) parent.getAdapter().getItem(position);
                stickerView.addSticker(getDrawable(drawableId));
            }
        });
    }

    /**
     * Click handler shared by the category buttons; any id other than belt, jacket or tattoo,
     * beard included, falls back to the beard adapter.
     */
    public void onCategory(View button) {
        int id = button.getId();
        if (id == R.id.belt) {
            grid.setAdapter(new BeltImageAdapter(this));
        } else if (id == R.id.jacket) {
            grid.setAdapter(new JacketImageAdapter(this));
        } else if (id == R.id.tattoo) {
            grid.setAdapter(new TattooImageAdapter(this));
        } else {
            grid.setAdapter(new BeardImageAdapter(this));
        }
    }

    public void onErase(View button) {
        Drawable sticker = stickerView.getCurrentSticker();
        // With no current sticker nothing happens: no interstitial and no dialog.
        if (sticker == null) {
            return;
        }
        myAdmob.showAdmobInterstitial();

        // Draws at the intrinsic size through the bounds that addSticker set, without the
        // sticker's matrix, so the bitmap holds the plain art, not its position or flip.
        final Bitmap source = Bitmap.createBitmap(sticker.getIntrinsicWidth(),
                sticker.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(source));
        final Erasing erasing = new Erasing(this, source);

        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(erasing);
        // Runs when the dialog closes, for example on back; the min calls keep the crop inside an
        // overlay smaller than the source.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The overlay is display-sized, with the source at its top-left.
                Bitmap erased = Bitmap.createBitmap(erasing.overlay, 0, 0,
                        Math.min(source.getWidth(), erasing.overlay.getWidth()),
                        Math.min(source.getHeight(), erasing.overlay.getHeight()));
                // replaceCurrentSticker keeps the matrix, so the erased art stays where the
                // sticker was, flip included, as long as current still points at the sticker that
                // was erased.
                stickerView.replaceCurrentSticker(new BitmapDrawable(getResources(), erased));
            }
        });
        dialog.show();
    }
}
