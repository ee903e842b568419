/*
 * Shows the gallery's bundled asset photos in a swipeable pager, with a caption toggle, sharing
 * and set-as-wallpaper actions. Three parallel string arrays (files, titles, captions) feed
 * PhotoPagerAdapter, which builds one PhotoViewerFragment per page and keeps weak references to
 * the fragments it hands out, so a caption toggle can reach live pages without creating new ones.
 * Sharing copies the asset into private storage and sends a FileProvider URI. Setting a wallpaper
 * first asks for storage permission, then copies the asset to the public Pictures directory,
 * resolves a MediaStore URI and offers an attach-data chooser, with fallbacks to the system picker
 * or a direct stream. The wallpaperPending flag links the direct-stream paths to the
 * wallpaper-change receiver, and the caption state survives recreation under the "CaptionState"
 * key.
 */
package com.ixlerel.dev18615.app911885;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Listens to its own pager so captions are refreshed on the pages that come into view while the
 * user swipes.
 */
public class Photogallery_1599733657_06b7c290fa_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {
	
	PhotoPagerAdapter pagerAdapter;
	PhotoViewPager pager;
	
	int pendingPosition = -1;
	
	/**
	 * When true, onCreate reads the "index_position" intent extra to pick the starting page.
	 */
	private boolean handleIntentIndex = true;
    /**
     * Fixed when the activity is constructed; it gates the options-menu item, the context-menu
     * item and both wallpaper methods.
     */
    private boolean wallpaperAllowed = !FeatureFlags.isWallpaperDisabled();
	private boolean shareAllowed = true;
	/**
	 * Used as the starting caption state, and when false the captions item is removed from the
	 * options menu.
	 */
	private boolean captionsDefault = true;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
	 * created activity.
	 */
	private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
	/**
	 * Set true just before WallpaperManager.setStream, so the next wallpaper-change broadcast
	 * shows one success toast; reset after that toast or on an IOException.
	 */
	private boolean wallpaperPending = false;
	/**
	 * Current caption state, passed to newly built fragments and to every refresh; it is saved and
	 * restored with the instance state.
	 */
	private boolean captionsVisible = captionsDefault;
	/**
	 * Stays null until onCreate, which sets it before creating the adapter, so every fragment
	 * built by getItem receives a non-null loader.
	 */
	private ThumbnailLoader thumbnailLoader = null;
	
	@Override
	protected final boolean applyTransition()
	{
		// Delegates to the shared helper with the key "none".
		return activityHelper.isEnabled(this, "none");
	}

    @Override
    public final int getThemeResId()
    {
        // Swaps each unpinned detail theme for its pinned counterpart, e.g.
        // DetailOverrides_UnpinnedNoImage becomes DetailOverrides_PinnedNoImage; any other theme
        // is returned unchanged.
        int theme = super.getThemeResId();
        
        if (theme == R.style.DetailOverrides_UnpinnedWithBackgroundImage)
        {
            theme = R.style.DetailOverrides_PinnedWithBackgroundImage;
        }
        else if (theme == R.style.DetailOverrides_UnpinnedNoImage)
        {
            theme = R.style.DetailOverrides_PinnedNoImage;
        }
        
        return theme;
    }
	
	/**
	 * Static, so every instance of this activity shares one helper.
	 */
	private static ActivityHelper activityHelper = new ActivityHelper();

    @Override
    public final String[] getActivityClasses()
    {
        return getResources().getStringArray(R.array.activity_000_classes);
    }
	
	@Override
	protected final String getActivityTitle()
	{
		return getString(R.string.Photogallery_1599733657_06b7c290fa_activity_title);
	}
	
	@Override
	protected final boolean hasNavigationDrawer()
	{
		return true;
	}
	
	@Override
	protected final void setContentLayout()
	{
		// The layout must provide the pager and contentAdLayout views that onCreate looks up.
		setContentView(R.layout.photo_main);
	}
	
	/**
	 * State pager adapter, so the fragments of off-screen pages can be destroyed and rebuilt from
	 * their saved state.
	 */
	public final class PhotoPagerAdapter extends FragmentStatePagerAdapter
	{
		/**
		 * Maps a position to the last fragment instantiated there; weak references let destroyed
		 * fragments be collected, and the caption toggle reads this map to update pages that still
		 * exist.
		 */
		Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();
		
		public PhotoPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}

        @Override
        public final int getCount()
        {
            // The file array sets the page count, so the title and caption arrays must be at least
            // as long, because getItem indexes all three arrays with the same position.
            return getResources().getStringArray(R.array.Photogallery_1599733657_06b7c290fa_photo_files).length;
        }

        @Override
        public final Fragment getItem(int position)
        {
            Resources resources = getResources();

            if (resources != null)
            {
                String[] photoFiles = resources.getStringArray(R.array.Photogallery_1599733657_06b7c290fa_photo_files);
                String[] photoTitles = resources.getStringArray(R.array.Photogallery_1599733657_06b7c290fa_photo_titles);
                String[] photoCaptions = resources.getStringArray(R.array.Photogallery_1599733657_06b7c290fa_photo_captions);

                if (photoFiles != null)
                {
                    if (photoTitles != null && photoCaptions != null)
                    {
                        // The asset path is the gallery folder plus the file entry, e.g. entry
                        // "a.jpg" becomes "Photogallery_1599733657_06b7c290fa/gallery_0/a.jpg";
                        // the caption state is taken at the moment the page is built.
                        return PhotoViewerFragment.newInstance("Photogallery_1599733657_06b7c290fa/gallery_0/" + photoFiles[position], photoTitles[position], photoCaptions[position], captionsVisible, thumbnailLoader);
                    }
                }
            }

            // Reached when resources or any of the three arrays are null.
            return null;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
            // After super detaches the page, its reference is cleared but its map entry stays, so
            // later get() calls return null.
            WeakReference<Fragment> ref = fragmentRefs.get(position);

            if (ref != null)
            {
                ref.clear();
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position)
        {
            // Super returns the fragment already held for this position or builds one through
            // getItem; the cast assumes every page is a PhotoViewerFragment.
            Object obj = super.instantiateItem(container, position);

            if (obj != null)
            {
                PhotoViewerFragment fragment = (PhotoViewerFragment)obj;
                WeakReference<Fragment> ref = fragmentRefs.get(position);

                if (ref != null)
                {
                    ref.clear();
                }

                // Replaces any earlier reference for this position, so the map always points at
                // the most recently instantiated fragment.
                fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
            }

            return obj;
        }
	}

    @Override
    public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setActivityTitle(R.string.Photogallery_1599733657_06b7c290fa_activity_title);
		
		if (savedInstanceState != null)
		{
			// The default of true applies when the bundle lacks the key.
			captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
		}
		else
		{
			captionsVisible = captionsDefault;
		}

        // Must come before the adapter is created, because getItem passes this loader into each
        // new fragment.
        thumbnailLoader = ThumbnailLoader.getInstance(this);

        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, filter);

		pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
		pager = findViewById(R.id.pager);
		
		// Converts 16dp to pixels for the gap between pages, e.g. at a display density of 2.0 this
		// gives 32 px.
		int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, this.getResources().getDisplayMetrics());
        
        pager.setPageMargin(pixels);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
		
		if (handleIntentIndex)
        {
	        Intent intent = getIntent();
	        Bundle extras = intent.getExtras();
	        int startPosition = -1;
	
	        if (extras != null)
	        {
	            // A missing extra or -1 leaves the pager on its first page.
	            startPosition = extras.getInt("index_position", -1);
	        }
	
	        if (startPosition != -1)
			{
				// Jumps without a smooth scroll, so the pages in between are not animated through.
				pager.setCurrentItem(startPosition, false);
			}
        }

		LinearLayout contentAdLayout = findViewById(com.ixlerel.dev18615.app911885.R.id.contentAdLayout);
		// Loads a banner for the CONTENT ad location into the layout's ad container;
		// refreshAdBanner repeats this same call.
		AdBannerLoader.loadBanner(this, contentAdLayout, AdUnits.Location.CONTENT);
	}

    @Override
    public void onDestroy()
	{
		super.onDestroy();
		// Pairs with the registration in onCreate.
		unregisterReceiver(wallpaperReceiver);
	}

    @Override
    public final void refreshAdBanner()
    {
        super.refreshAdBanner();
        LinearLayout contentAdLayout = findViewById(com.ixlerel.dev18615.app911885.R.id.contentAdLayout);
        AdBannerLoader.loadBanner(this, contentAdLayout, AdUnits.Location.CONTENT);
    }
	
	/**
	 * Returns null when sharing is disabled, when the position has no asset, or when any step of
	 * the copy or the URI lookup fails.
	 */
	private Intent buildShareIntent(int position)
	{
		if (shareAllowed)
		{
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("image/*");
			
			String assetPath = getPhotoAssetPath(position);
			
			if (assetPath != "")
			{
				// Keeps the dot in the extension, e.g. ".../c.jpg" gives ".jpg".
				String fileExtension = assetPath.substring(assetPath.lastIndexOf("."));
				// A millisecond timestamp names the copy, e.g. "<millis>.jpg", so each share
				// writes a new file in the app's private files directory; this method never
				// deletes these files.
				String tempFileName = System.currentTimeMillis() + fileExtension;
				File tempFile = new File(getFilesDir(), tempFileName);
				
				try (InputStream inputStream = getAssets().open(assetPath);
					OutputStream outStream = new FileOutputStream(tempFile))
				{
					byte[] buffer = new byte[1024];
					int bytesRead = 0;
					
					// Copies in 1 KB chunks until read returns 0 or -1.
					while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) > 0)
					{
						outStream.write(buffer, 0, bytesRead);
					}
					
					// The streams are closed before the URI is created, so the copy is complete on
					// disk before it is handed out.
					outStream.close();
					inputStream.close();
					
					// The authority is the package name plus ".provider", and the read grant lets
					// the receiving app open the private file.
					Uri fileUri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", tempFile);
	                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
				}
				catch (Exception e)
				{
					// Any exception, including one from the provider lookup, turns into a null
					// result, so callers skip sharing.
					sharingIntent = null;
				}
				
				return sharingIntent;
			}
		}
		
		return null;
	}

    private Intent buildShareChooser(int position)
    {
        if (shareAllowed)
        {
            Intent sharingIntent = buildShareIntent(position);
            if (sharingIntent != null)
            {
                // A null intent from buildShareIntent falls through and the method returns null.
                return Intent.createChooser(sharingIntent, getString(R.string.share_using));
            }
        }

        return null;
    }

	private String getPhotoAssetPath(int position)
	{
		String photoFiles[] = getResources().getStringArray(R.array.Photogallery_1599733657_06b7c290fa_photo_files);
		// Returns "" for a negative position, a position at or past the array length, or an empty
		// entry, e.g. with 3 files position 3 gives ""; otherwise it returns the gallery folder
		// plus the file name.
		String photoAssetPath = photoFiles.length > position && position >= 0 && photoFiles[position] != "" ? "Photogallery_1599733657_06b7c290fa/gallery_0/" + photoFiles[position] : "";
		return photoAssetPath;
	}
	
	private void refreshFragment(int position, boolean displayCaption, boolean withFadeAnimation)
	{
		// The range check lets onPageScrolled pass position + 1 on the last page without effect.
		if (position >= 0 && position < pagerAdapter.getCount())
		{
			// Gets the live fragment through the adapter, which also refreshes its weak reference
			// for this position.
			PhotoViewerFragment fragment = (PhotoViewerFragment)pagerAdapter.instantiateItem(pager, position);
			
			if (fragment != null)
			{
				fragment.updateCaption(displayCaption, withFadeAnimation);	
			}
		}
	}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // While dragging, the current page and the next one coming into view both get the current
        // caption state, without animation.
        refreshFragment(position, captionsVisible, false);
        refreshFragment(position + 1, captionsVisible, false);
    }

    @Override
    public final void onPageSelected(int position)
    {
    	pager.d = null;
    	// Only the selected page is refreshed here; neighbouring pages are handled by
    	// onPageScrolled.
    	refreshFragment(position, captionsVisible, false);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
		
		if (menu != null)
		{
            // The captions and wallpaper items come from the inflated menu and are removed when
            // their features are off.
            if (!captionsDefault)
            {
                menu.removeItem(com.ixlerel.dev18615.app911885.R.id.captions);
            }

			if (!wallpaperAllowed)
			{
				menu.removeItem(com.ixlerel.dev18615.app911885.R.id.set_as_wallpaper);
			}
		}
		
		if (shareAllowed)
		{
			// Share is added in code under R.id.share, which onOptionsItemSelected handles, and is
			// always shown as an action.
			MenuItem shareMenuItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
	        
	        if (shareMenuItem != null)
	        {
	        	shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	        	
	        	if (shareMenuItem != null)
				{
		        	shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
					shareMenuItem.setIcon(R.drawable.ic_share_black_24dp);
				}
	        }
		}
		
		return super.onCreateOptionsMenu(menu);
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.share:
            {
                // Shares the page showing now; the event is consumed even when no chooser could be
                // built.
                Intent chooser = buildShareChooser(pager.getCurrentItem());
                if (chooser != null)
                {
                    startActivity(chooser);
                }
                return true;
            }
            case R.id.captions:
            {
                // Flips the state, fades the caption on the current page, then updates the other
                // live pages without animation.
                captionsVisible = !captionsVisible;
                int position = pager.getCurrentItem();
                refreshFragment(position, captionsVisible, true);

                // only update fragments that are still alive, without creating new ones
                for (int i = 0; i < pagerAdapter.getCount(); i++)
                {
                    Fragment cached = null;
                    // Only existing weak references are read, so pages never built, or already
                    // collected, are skipped instead of being created.
                    WeakReference<Fragment> ref = pagerAdapter.fragmentRefs.get(i);

                    if (ref != null)
                    {
                        cached = ref.get();
                    }

                    PhotoViewerFragment fragment = (PhotoViewerFragment) cached;

                    // The current page was already refreshed with animation above.
                    if (i != position && fragment != null)
                    {
                        fragment.updateCaption(captionsVisible, false);
                    }
                }

                return true;
            }
            case R.id.set_as_wallpaper:
            {
                setAsWallpaper();
                return true;
            }
        }

        // Ids this switch does not handle go to the base activity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        // NO ACTION
    }
    
    /**
     * Set before every request so that the result callback can match it.
     */
    private int permissionRequestCode;
    
    private void setAsWallpaper()
	{
    	// Must equal the case 2 handled in onRequestPermissionsResult.
    	permissionRequestCode = 2;
    	
    	// Storage write permission is needed because the wallpaper copy goes into the public
    	// Pictures directory.
    	if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
	    {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                // Requests only when the rationale dialog's positive button is pressed; cancel
                // ends the flow without a request.
                showPermissionRationale(getString(R.string.file_save_permission_request), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which)
                    {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ActivityCompat.requestPermissions(Photogallery_1599733657_06b7c290fa_Content.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    permissionRequestCode);
                        }
                    }
                });
            }
	        else
	        {
	            ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, permissionRequestCode);
	        }
	    }
	    else
	    {
            // Permission is already granted, so the current page is applied at once.
            applyWallpaper(pager.getCurrentItem());
	    }
	}
	
	private void showPermissionRationale(String message, DialogInterface.OnClickListener listener)
    {
        // One listener serves both buttons and tells them apart by the button code.
        new android.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        switch (requestCode)
        {
            case 2:
                // An empty result array or a denial does nothing; on a grant, the page current at
                // callback time is used, not the one current at request time.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    applyWallpaper(pager.getCurrentItem());
                }
                break;
            default:
                // Other request codes go to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, view, menuInfo);
		
		// Items are told apart by group id (1 wallpaper, 3 share), since every item id is 0.
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		
		if (wallpaperAllowed)
		{
			menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
		}
		if (shareAllowed)
		{
			menu.add(3, 0, 0, R.string.photo_context_menu_share);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		int position = pager.getCurrentItem();
		
		if (position != -1)
		{
    		switch (item.getGroupId())
    		{
    		    case 1:
    		    {
    		    	// The flags are checked again, so a disabled feature does nothing even when
    		    	// its item is chosen.
    		    	if (wallpaperAllowed)
    		    	{
    		    		setAsWallpaper();
    		    	}
    	            return true;
    	        }
    		    case 3:
    		    {
    		    	if (shareAllowed)
    		    	{
                        Intent intent = buildShareChooser(position);
                        if (intent != null)
                        {
                            startActivity(intent);
                        }
    		    	}
    	            return true;
    	        }
    		    case 2:
    		    {
    		    	// Group 2 is consumed without any action.
    		    	return true;
    		    }
    			default:
    		    {
    		    	break;
    		    }
    		}
		}
		
		// Unknown groups go to the base handler.
		return super.onContextItemSelected(item);
	}
	
	private void applyWallpaper(int position)
	{
        if (!wallpaperAllowed)
        {
            return;
        }

        // Older platforms without attach-data support stream the asset straight to
        // WallpaperManager; all others go through attachWallpaperImage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperCompat.canAttachData())
        {
            String assetPath = getPhotoAssetPath(position);

            if (assetPath != "")
            {
                // get input stream via resources
                try (InputStream input = getResources().getAssets().open(assetPath))
                {
                    // Set before setStream, so the wallpaper-change broadcast that follows finds
                    // the flag and shows the success toast.
                    wallpaperPending = true;

                    // set the system wallpaper
                    WallpaperManager.getInstance(this).setStream(input);

                    getString(R.string.Photogallery_1599733657_06b7c290fa_activity_title);
                }
                catch (IOException e)
                {
                    // Cleared so that an unrelated later wallpaper change does not show a success
                    // toast.
                    wallpaperPending = false;

                    // failure toast
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
            }
        }
        else
        {
            attachWallpaperImage(position);
        }
	}
	
	private void attachWallpaperImage(int position)
	{    	
        if (!wallpaperAllowed)
        {
            return;
        }

        // Returns silently when the position has no asset, when the copy or the MediaStore lookup
        // yields null, or when the feature is off.
        String assetPath = getPhotoAssetPath(position);

        if (assetPath != "")
        {
            // forWallpaper true makes the saved file's base name "wallpaper".
            Uri imageUri = saveWallpaperCopy(position, true);

            if (imageUri != null)
            {
                // The saved URI has the file scheme, so its path is the filesystem path of the
                // copy.
                File imageFile = new File(imageUri.getPath());
                Uri fileUri = findMediaUri(this, imageFile);

                if (fileUri != null)
                {
                    final Intent attachIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                    attachIntent.setDataAndType(fileUri, "image/*");
                    attachIntent.putExtra("mimeType", "image/*");
                    // The two grant flags are separate bits, so adding them gives the same value
                    // as OR-ing them.
                    attachIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION + Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    Intent chooserIntent = Intent.createChooser(attachIntent, getString(R.string.set_as_chooser_title));
                    // Lets the chooser start from a context outside a task.
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    getString(R.string.Photogallery_1599733657_06b7c290fa_activity_title);

                    try
                    {
                        startActivity(chooserIntent);
                    }
                    catch (ActivityNotFoundException ex)
                    {
                        // Without any handler for attach-data, the system wallpaper picker is
                        // tried, then a direct stream as in applyWallpaper.
                        if (WallpaperCompat.hasWallpaperPicker())
                        {
                            WallpaperCompat.openWallpaperPicker(this);
                        }
                        else
                        {
                            try
                            {
                                if (assetPath != "")
                                {
                                    // get input stream via resources
                                    try (InputStream input = getResources().getAssets().open(assetPath))
                                    {
                                        // Same pending-flag handling as in applyWallpaper, so the
                                        // receiver reports success.
                                        wallpaperPending = true;

                                        // set the system wallpaper
                                        WallpaperManager.getInstance(this).setStream(input);

                                        getString(R.string.Photogallery_1599733657_06b7c290fa_activity_title);
                                    }
                                    catch (IOException e)
                                    {
                                        wallpaperPending = false;

                                        // failure toast
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            catch (NullPointerException ex2)
                            {
                            }
                        }
                    }
                }
            }
        }
	}

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and returns
     * EXTERNAL_CONTENT_URI plus its _ID, e.g. id 42 gives ".../42". With no row, an existing file
     * is inserted and the URI from the insert is returned; otherwise the result is null.
     */
    private static Uri findMediaUri(Context context, File imageFile)
    {
        String filePath = imageFile.getAbsolutePath();
        Uri fileUri = null;

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ", new String[] { filePath }, null);

        if (cursor != null && cursor.moveToFirst())
        {
            int idx = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int id = cursor.getInt(idx);
            fileUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        }
        else
        {
            if (imageFile.exists())
            {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                fileUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }

        // The cursor is closed on both branches before returning.
        if (cursor != null)
        {
            cursor.close();
        }

        return fileUri;
    }

    /**
     * Copies the asset into a Pictures subfolder and returns its file URI; the URI is set before
     * the copy, so it is returned even when the copy fails, and null only when there is no asset
     * or no name could be built.
     */
    private Uri saveWallpaperCopy(int position, boolean forWallpaper)
	{        
        String assetPath = getPhotoAssetPath(position);
        Uri savedUri = null;
        File savedFile = null;

        if (assetPath != "")
        {
            Uri path = Uri.parse(assetPath);

            if (path != null)
            {
                String assetName = path.getLastPathSegment();
                // The extension keeps its dot, e.g. "c.png" gives ".png".
                String assetExt = assetName.substring(assetName.lastIndexOf("."));

                String savedFileName;
                String savedFileExt;

                if (forWallpaper)
                {
                    // For a wallpaper the base name is "wallpaper" with the asset's extension,
                    // e.g. "c.png" gives "wallpaper" and ".png".
                    if (assetName != null && !"".equals(assetName))
                    {
                        savedFileName = "wallpaper";
                        savedFileExt = assetName.substring(assetName.lastIndexOf("."));
                    }
                    else
                    {
                        savedFileName = "wallpaper";
                        savedFileExt = ".jpg";
                    }
                }
                else
                {
                    if (assetName != null && !"".equals(assetName))
                    {
                        // Here the base is the whole asset name, extension included, e.g. "c.png"
                        // gives base "c.png" and extension ".png".
                        savedFileName = assetName;
                        savedFileExt = assetExt;
                    }
                    else
                    {
                        savedFileName = "image";
                        savedFileExt = ".jpg";
                    }
                }

                File picturesDir;

                // From Froyo on, the public Pictures directory comes from the platform; older
                // builds construct the same "Pictures" path under external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
                {
                    picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "BFF Best Friend Wallpaper");
                }
                else
                {
                    picturesDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "BFF Best Friend Wallpaper");
                }

                if (!picturesDir.exists())
                {
                    // Created on demand so that uniqueFileUri and the copy have a parent
                    // directory.
                    picturesDir.mkdirs();
                }

                String picturesDirPath = picturesDir.getAbsolutePath();
                String savedUriString = null;

                if (picturesDirPath != null)
                {
                    savedUriString = uniqueFileUri(picturesDirPath, savedFileName, savedFileExt);
                }

                if (savedUriString != null)
                {
                    savedUri = Uri.parse(savedUriString);

                    if (savedUri != null)
                    {
                        savedFile = new File(savedUri.getPath());
                    }
                }

                if (savedFile != null)
                {
                    try
                    {
                        // Copies through the asset's file descriptor, then asks the media scanner
                        // to index the new file so MediaStore can find it.
                        AssetFileDescriptor afd = getResources().getAssets().openFd(assetPath);
                        copyStream(afd, savedFile);

                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, savedUri);
                        sendBroadcast(scanIntent);
                    }
                    catch (java.io.IOException ex)
                    {
                        // The partial copy is removed, so findMediaUri finds no file and
                        // returns null.
                        ex.printStackTrace();
                        savedFile.delete();
                    }
                }
            }
        }

        return savedUri;
	}
	
	private static String uniqueFileUri(String parentBasePath, String fileBaseName, String fileExtension)
	{
        int count = 0;
        String fileName = fileBaseName + fileExtension;
        File file = new File(parentBasePath, fileName);

        while (file.exists())
        {
            count++;
            fileName = fileBaseName + count + fileExtension;
            file = new File(parentBasePath, fileName);
        }

        fileName = "file://" + parentBasePath + File.separator + fileName;
        return fileName;
    }
	
	/**
	 * Copies the descriptor's stream into the file in 8 KB buffered chunks; failures are printed
	 * and rethrown, and both streams are closed in finally.
	 */
	private static void copyStream(final android.content.res.AssetFileDescriptor stream, final java.io.File file) throws java.io.IOException
	{
        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try
        {
            byte data[] = new byte[8192];

            in = new BufferedInputStream(stream.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(file));
            int count;

            while ((count = in.read(data)) != -1)
            {
                out.write(data, 0, count);
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            throw ex;
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }

                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
                throw ex;
            }
        }
    }
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		
		if (savedInstanceState != null)
		{
			// Stored under "CaptionState", the key that both onCreate and onRestoreInstanceState
			// read.
			savedInstanceState.putBoolean("CaptionState", captionsVisible);
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
        if (savedInstanceState != null)
        {
            // A missing key defaults to true, the same as in onCreate.
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        }

        super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

    @Override
    protected final String getScreenName()
    {
        // Fixed screen name reported to the base activity.
        return "Photo";
    }

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onBackPressed()
	{
        super.onBackPressed();
	}

    /**
     * Inner class, so it reads and clears the activity's wallpaperPending flag; any wallpaper
     * change while the flag is set, whatever set it, shows the success toast.
     */
    final class WallpaperChangeReceiver extends BroadcastReceiver
    {
    	
    	@Override
        public final void onReceive(Context context, Intent intent)
        {
            // Broadcasts while no wallpaper is pending are ignored.
            if (wallpaperPending)
            {
                // wallpaper change notification
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();

                wallpaperPending = false;
            }
        }
    }
}
