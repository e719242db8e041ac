/*
 * Builds a page of native modules from DynaPageData. addModules walks the modules in order, and
 * addModule chooses a view class by the module's kind string. It wires up adapters and click
 * listeners, plus a daemon timer thread for the two auto-scrolling carousels, and then appends the
 * view. The helpers share one ImageDownloader, a 1x1 light-gray placeholder bitmap, the screen
 * width behind all sizing, and a ColorSchema for backgrounds. Kinds it does not recognise produce
 * one view per item through item, or nothing.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyGallery;

import unnamed.AppHelper;
import unnamed.ColorSchema;
import unnamed.DynaPageData;
import unnamed.ImageDownloader;
import unnamed.MenuItemInfo;
import unnamed.ModuleStyle;

/**
 * The native modules of a module page, one under the other, each built by its own class from the
 * module's kind, style and items.
 */
public class ModulePageLayout extends LinearLayout {
    /**
     * Kept for inflating module views and for starting activities from the click listeners.
     */
    Context context;
    /**
     * Read once in the constructor from the display metrics. Every module size is derived from it.
     */
    int screenWidth;
    ColorSchema colorSchema;
    /**
     * One downloader shared by all the modules and adapters of the page.
     */
    ImageDownloader imageDownloader = new ImageDownloader();
    /**
     * Passed as the placeholder bitmap to every download request.
     */
    Bitmap graybmp;

    public ModulePageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        colorSchema = new ColorSchema(context);
        // A single pixel erased to light gray gives a plain-colour placeholder.
        graybmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        graybmp.eraseColor(Color.LTGRAY);
    }

    /** Adds the page's modules; true when the page shows any. */
    public boolean addModules(DynaPageData page) {
        // Modules are added in list order, so they stack from top to bottom as listed.
        for (DynaPageData.Module module : page.modules)
            addModule(module);
        // False only when no module added a view, for example when every module is of an unknown
        // kind or yields only null item views.
        return getChildCount() > 0;
    }

    /** Sets the background of backgroundStyle 1-7 on view; returns the text colour for it. */
    int setBGColor(View view, int backgroundStyle) {
        // A background of 0 leaves the view's current background, and the text colour is returned
        // either way.
        if (colorSchema.background(backgroundStyle) != 0)
            view.setBackgroundColor(colorSchema.background(backgroundStyle));
        return colorSchema.text(backgroundStyle);
    }

    private void addModule(DynaPageData.Module module) {
        ModuleStyle style = module.style;
        ArrayList items = module.items;
        String kind = module.kind;
        // Kinds are matched by exact, case-sensitive string comparison.
        if (kind.equals("CarouselsAuto")) {
            CarouselsAuto carousel = new CarouselsAuto(this, context);
            // The adapter is in place before the view is added and the timer starts, so the first
            // step finds a filled gallery.
            gallery(carousel.gallery, items, GalleryCItemAdapter.GALLERYTYPE_AUTO, style);
            addView(carousel);
            timer(new CarouselsAutoTimer(this, carousel, items, style));
        } else if (kind.equals("CarouselsManual")) {
            CarouselsManual carousel = new CarouselsManual(this, context);
            // CarouselsManual keeps its gallery private, so it is fetched by id.
            gallery((MyGallery) carousel.findViewById(R.id.module_gallery), items,
                    GalleryCItemAdapter.GALLERYTYPE_NORMAL, style);
            addView(carousel);
        } else if (kind.equals("SingleCarousels_Dot")) {
            SingleCarousels_Dot carousel = new SingleCarousels_Dot(this, context);
            gallery(carousel.gallery, items, GalleryCItemAdapter.GALLERYTYPE_DOT, style);
            // The dot count equals the item count, which matches the one-to-one mapping in
            // DotSelectedListener.
            carousel.pageView.setPageCount(items.size());
            carousel.gallery.setOnItemSelectedListener(new DotSelectedListener(this, carousel));
            addView(carousel);
            timer(new SingleCarouselsDotTimer(this, carousel, items));
        } else if (kind.equals("Channelnavigate_H")) {
            Channelnavigate_H channels = new Channelnavigate_H(this, context);
            // Zero or negative columns fall back to a single column.
            channels.grid.setNumColumns(style.columns > 0 ? style.columns : 1);
            gallery(channels.grid, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, style);
            addView(channels);
        } else if (kind.equals("Channelnavigate_V")) {
            Channelnavigate_V channels = new Channelnavigate_V(this, context);
            gallery(channels.list, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, style);
            addView(channels);
        } else if (kind.equals("ImagetxtSummary")) {
            ImagetxtSummary summary = new ImagetxtSummary(this, context);
            summary.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
            addView(summary);
        } else if (kind.equals("WeiboWall")) {
            WeiboWall wall = new WeiboWall(this, context);
            wall.list.setAdapter(new WeiboWallAdapter(this, context, items, style));
            addView(wall);
        } else if (kind.equals("Search")) {
            Search search = new Search(this, context);
            // The listener reads the text field at click time, so it picks up whatever was typed.
            search.button.setOnClickListener(new SearchClickListener(this, search, style));
            addView(search);
        } else if (kind.equals("Jigsaw")) {
            Jigsaw jigsaw = new Jigsaw(this, context, module.layout);
            // The layout's images are tagged "0", "1", ... for the items in order.
            for (int i = 0; i < items.size(); i++) {
                // findViewWithTag compares with equals, so a tag must be exactly the index string.
                // Items beyond the layout's slots find nothing and are skipped.
                ImageView image = (ImageView) jigsaw.view.findViewWithTag(String.valueOf(i));
                if (image == null)
                    continue;
                // Each slot gets the whole module's size, full width at 8:5.
                image(image, (MenuItemInfo) items.get(i), screenWidth, 5 * screenWidth / 8);
            }
            addView(jigsaw);
        } else {
            // Narrowed labels (columns, type above 1) stand side by side, columns to a row.
            LinearLayout row = this;
            // row starts as the page itself, and new rows are added only for narrowed TextLabel
            // modules.
            for (int i = 0; i < items.size(); i++) {
                // With 3 columns, new rows start at items 0, 3 and 6, so each row holds three
                // labels.
                if (kind.equals("TextLabel") && style.columns > 0 && style.type > 1 && i % style.columns == 0) {
                    row = new LinearLayout(context);
                    addView(row);
                }
                View view = item(kind, (MenuItemInfo) items.get(i), style);
                // Kinds that item does not know return null and add nothing.
                if (view != null)
                    row.addView(view);
            }
        }
    }

    /** The view of one item, for the modules that show one view per item. */
    private View item(String kind, MenuItemInfo item, ModuleStyle style) {
        if (kind.equals("ImageLink")) {
            ImageLink link = new ImageLink(this, context);
            // Height is half the width, so 720 gives 360.
            image(link.image, item, screenWidth, screenWidth / 2);
            return link;
        } else if (kind.equals("ImageTitle")) {
            ImageTitle title = new ImageTitle(this, context);
            image(title.image, item, screenWidth, screenWidth / 6);
            return title;
        } else if (kind.equals("TextLabel")) {
            // item.selected picks the label's highlighted style variant.
            TextLabel label = new TextLabel(this, context, style, item.selected);
            label.text.setText(Html.fromHtml(item.title));
            label.text.setOnClickListener(new TextLabelClickListener(this, item));
            return label;
        } else if (kind.equals("TextLink")) {
            TextLink link = new TextLink(this, context);
            link.text.setText(Html.fromHtml(item.title));
            link.text.setTextColor(style.textColor);
            link.text.setOnClickListener(new TextLinkClickListener(this, item));
            return link;
        } else if (kind.equals("TextTitle")) {
            TextTitle title = new TextTitle(this, context);
            title.text.setText(Html.fromHtml(item.title));
            // setBGColor paints the background for the style's backgroundStyle, and the colour it
            // returns becomes the text colour.
            title.text.setTextColor(setBGColor(title.text, style.backgroundStyle));
            title.text.setOnClickListener(new TextLinkClickListener(this, item));
            return title;
        }
        return null;
    }

    private void gallery(AdapterView view, ArrayList items, int type, ModuleStyle style) {
        // Each view gets its own adapter and a click listener over the same list, so click
        // positions line up with the displayed cells.
        view.setAdapter(new GalleryCItemAdapter(this, context, items, type, style));
        view.setOnItemClickListener(new GalleryItemClickListener(this, items));
    }

    private void image(ImageView image, MenuItemInfo item, int width, int height) {
        // The existing layout params are changed in place, so the image must already have them.
        image.getLayoutParams().width = width;
        image.getLayoutParams().height = height;
        // The URL is built for the exact display size.
        imageDownloader.download(context, AppHelper.imageUrl(context, item.imageUrl, width, height), image,
                graybmp, 0, 0, null, 0);
        image.setOnClickListener(new ImageClickListener(this, item));
    }

    /** A carousel's timer: it steps the carousel for as long as the app runs or until interrupted. */
    private static void timer(Runnable steps) {
        Thread thread = new Thread(steps);
        // As a daemon, the thread does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }
}
