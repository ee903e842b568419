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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Photogallery_1599733657_06b7c290fa extends AndromoActivity implements PhotoClickListener {
	
	/** Unique string identifier of this activity (screen) */
	private static final String SCREEN_NAME = "Photo Index";

	/** Flag indicating whether setting wallpaper is enabled from this activity */
	private static boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();

	/** Flag indicating whether sharing is enabled from this activity */
	private static boolean shareEnabled = true;

	/** Slot ID of banner ad, -1 until assigned */
	int adSlotId = -1;

    /** Adapter for grid's cell layout */
    PhotoIndexAdapter adapter;

    /** RecyclerView from the Material Design Support Library */
    protected RecyclerView recyclerView;

    /** LayoutManager for the RecyclerView */
    protected RecyclerView.LayoutManager layoutManager;

    /** Code used for permission granting request */
    int permissionRequestCode;

    /** Position of the selected item */
    private int pendingPosition;

    /** Position of the selected item */
    private int selectedPosition = -1;

    /** Flag indicating whether wallpaper has been set using stream method */
    private boolean wallpaperPending = false;

    /** Receiver for when the wallpaper has been changed */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();

    /** Size (px) of the square thumbnail to use in RecyclerView cell */
    private int thumbnailSize = 0;

    /** Number of columns to use in auto-fit RecyclerView */
    private int columnCount = 0;

    /** Layout type ({@code 0}=LINEAR, {@code 1}=GRID) */
    private int layoutType = 1;

    /** Helper-class that manages dynamic ad slot assignment */
    private static AndromoActivity.ActivityHelper adHelper = new AndromoActivity.ActivityHelper();

	@Override
	protected final boolean shouldShowAds() {
		return adHelper.isEnabled(this, "none");
	}

	@Override
	public final String [] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
    }
	
	@Override
	protected final String getActivityTitle() {
		return getString(R.string.Photogallery_1599733657_06b7c290fa_activity_title);
	}
	
	@Override
	protected final String getScreenName() {
		return SCREEN_NAME;
	}
	
	@Override
	protected final boolean hasNavigationDrawer() {
		return false;
	}

	@Override
	protected final void setContentLayout() {
		setContentView( R.layout.photo_index_main );

	}
	
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		// Registered here and unregistered in onDestroy; the pair must stay in matching lifecycle
		// callbacks so the receiver is neither leaked nor unregistered twice.
		registerReceiver(wallpaperReceiver, filter);
        
        //Get adSlotId		       
		if (adSlotId == -1) {
			adSlotId = AdSlotProvider.getAdSlotId(this);
		}	
		
		setActivityTitle(R.string.Photogallery_1599733657_06b7c290fa_activity_title);
		
		recyclerView = findViewById(R.id.recycler);
        if (recyclerView != null) {
	        
        	final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            
            // Cells are square and sized so a whole number of columns fills the width exactly. At
            // 1080x1920 this starts at min(360, 640) = 360 and gives 3 columns of 360 px. At 1000
            // px wide it starts at 333; 1000/333 = 3 leaves a remainder, so it rounds up to 4
            // columns of 250 px.
            thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            columnCount = display.getWidth() / thumbnailSize;
            // Integer division drops the remainder, so add one column whenever the width is not an
            // exact multiple. The final size at 152 then shrinks the cells to fit.
            if (columnCount < display.getWidth() / (double) thumbnailSize) {
            	columnCount++;
            }
            thumbnailSize = display.getWidth() / columnCount;
            
            // Item changes never resize the RecyclerView itself, so it can skip a full relayout.
            recyclerView.setHasFixedSize(true);
            
            // Only 1 gives a grid; 0 and any other value give a single list column.
            switch(layoutType) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, columnCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
            
            recyclerView.setLayoutManager(layoutManager);
            
            adapter = new PhotoIndexAdapter(this, thumbnailSize, this);
            
            if (layoutType == 1) {
            	// Spacing is only added in grid mode.
            	recyclerView.addItemDecoration(new SpacingDecoration(this, 4.0f));
            }
            
            recyclerView.setAdapter(adapter);
        }


		final LinearLayout bannerAdLayout = findViewById( R.id.contentAdLayout );
		AdBannerLoader.loadBanner(this, bannerAdLayout, AdUnits.Location.CONTENT);
		
	}
	
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public final void refreshAdBanner() {
		super.refreshAdBanner();
		final LinearLayout bannerAdLayout = findViewById( R.id.contentAdLayout );
		AdBannerLoader.loadBanner(this, bannerAdLayout, AdUnits.Location.CONTENT);
	}
	
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        final int index = item.getItemId();
        
        // An item id of -1 means the holder had no adapter position when the menu was built, so
        // there is no photo to act on.
        if (index == -1) {
            return super.onContextItemSelected(item);
        }
        
        // Group ids come from ThumbnailHolder.onCreateContextMenu: 1 is wallpaper and 3 is share.
        // The item id carries the adapter position.
        switch(item.getGroupId()) {
            case 1:
                if (wallpaperEnabled)
                {
    				// The permission result comes back later, so the position is stored for
    				// onRequestPermissionsResult. Code 2 must match the case handled there.
    				this.pendingPosition = index;
					permissionRequestCode = 2;
                    if(android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            String message = getString(R.string.file_save_permission_request);
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        ActivityCompat.requestPermissions(Photogallery_1599733657_06b7c290fa.this,
                                                new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                                permissionRequestCode);
                                    }
                                }
                            };
                            // Both dialog buttons share one listener; only the positive button
                            // goes on to request the permission.
                            new android.app.AlertDialog.Builder(this)
                                    .setMessage(message).setPositiveButton(android.R.string.ok, listener)
                                    .setNegativeButton(android.R.string.cancel, listener).create().show();
                        } else {
							ActivityCompat.requestPermissions(this,
                                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    permissionRequestCode);
                        }
                    } else {
		            	setWallpaper(pendingPosition);
                    }
                }
                
                return true;
            case 2:
                return true;
            case 3:
                if (shareEnabled) {
                    Intent intent = null;
					if (shareEnabled) {
						intent = new Intent(Intent.ACTION_SEND);
						intent.setType("image/jpeg");
						final String source = getPhotoPath(index);
						// An empty entry in the photo array yields no path, and then no share
						// chooser is started.
						if (source != "") {
							// The stream URI is the provider authority followed by the
							// asset-relative path that getPhotoPath builds.
							intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.ixlerel.dev18615.app911885.provider.FileAssetProvider/"+source));
							intent = Intent.createChooser(intent, getString(R.string.share_using));
						} else {
							intent = null;
						}
					}

					if(intent != null) {
                        startActivity(intent);
                    }
                }
                
                return true;
        }
        
        return super.onContextItemSelected(item);
    }	

    /**
	 * Called when user grants or denies permissions (API 23+).
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Only code 2, the wallpaper request, is handled here; other codes go to the superclass. A
		// denial does nothing.
		switch (requestCode) {
			case 2:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					setWallpaper(pendingPosition);
                }
                return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Gets the path of the photo in current build.
	 * @param index The index of the photo.
	 */
	private String getPhotoPath(final int index) {
		final Resources r = getResources();
		final String[] photos = r.getStringArray(R.array.Photogallery_1599733657_06b7c290fa_photo_files);
		String path = "";
		// Index must be within the photo_files array, or this throws. Empty entries map to an
		// empty path.
		if (!"".equals(photos[index])) {
			path = "Photogallery_1599733657_06b7c290fa/gallery_0/" + photos[index];
		}
		return path;
	}

    /**
     * Sets the photo as the wallpaper.
     * @param index The index of the photo in the list.
     */
	@SuppressWarnings("deprecation")
	private void setWallpaper(final int index) {
		if (!wallpaperEnabled) {
			return;
		}
        // The asset is streamed directly only below API 9 without native support; every other
        // device goes through the "set as" chooser.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperCompat.canAttachData())
        {
            //Stream the asset straight into the wallpaper
			String path = getPhotoPath(index);

			if (path != "") {
                try (InputStream ims = getResources().getAssets().open(path)) {
                    // Set before setStream so the wallpaper-changed broadcast is reported as a
                    // success. It is reset on failure so no success toast follows the error toast.
                    wallpaperPending = true;
                    WallpaperManager.getInstance(this).setStream(ims);
                    getString(R.string.Photogallery_1599733657_06b7c290fa_activity_title);
                } catch (IOException e) {
                    wallpaperPending = false;
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
            }
        
        }
        else
        {
			launchSetAsChooser(index);
        }
	}

	/**
	 * Launches a chooser from which the user can customize the wallpaper operation.
	 * @param position The position of the entry in the list block.
	 */
	private void launchSetAsChooser(final int position) {
		if (!wallpaperEnabled) {
			return;
		}
		String relativePath = getPhotoPath(position);
		if (relativePath == "") {
			return;
		}
		Uri localUri = exportPhotoUri(position, wallpaperEnabled);
		Uri mediaUri = findOrInsertMediaUri(this, new File(localUri.getPath()));
		
		if (mediaUri == null) {
			return;
		}
		
		Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);		
		intent.setDataAndType(mediaUri, "image/*");
		intent.putExtra("mimeType", "image/*");
		// The receiving app needs these grants to open the media-store URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
				Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getString(R.string.Photogallery_1599733657_06b7c290fa_activity_title);

		try {
			startActivity(intent);
		}
		catch (ActivityNotFoundException e) {
			if (WallpaperCompat.hasWallpaperPicker()) {
				WallpaperCompat.openWallpaperPicker(this);
			} else {
				try {
					if (relativePath != "") {
						try (InputStream ims = this.getResources().getAssets().open(relativePath)) {
                            wallpaperPending = true;
							WallpaperManager.getInstance(this).setStream(ims);
							getString(R.string.Photogallery_1599733657_06b7c290fa_activity_title);
						} catch (IOException ex) {
                            wallpaperPending = false;
                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
						}
					}
				}
				catch (NullPointerException ex) {

				}
			}
		}
	}

	/**
	 * Finds a URI for the specified file in the local media store or inserts
	 * it into the media store.
	 * <p>
	 * Returns the existing URI if found, else a newly insert URI or null if
	 * the file does not exist.
	 * @param context  The Context.
	 * @param data     The file to search for or store.
	 * @return A media store URI of the specified file, or null.
	 */
	private static Uri findOrInsertMediaUri(final Context context, final File data) {
		final String filename = data.getAbsolutePath();
		// The row is matched by its absolute file path in the DATA column.
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String [] { MediaStore.Images.Media._ID }, MediaStore.Images.ImageColumns.DATA+"=? ",
				new String [] { filename }, null);

		// An existing row is reused so exporting the same file again does not add a duplicate
		// media entry.
		if (cursor != null && cursor.moveToFirst()) {
			// File has been previously inserted into local media store
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
			cursor.close();
			return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
		}
		if (cursor != null) {
			cursor.close();
		}
		// A file that was never written gets no row, and the caller then gets null.
		if (data.exists()) {
			// Export photo to local media store
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, filename);
			return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					values);
		}

		return null;
	}

    /**
     * Exports the specified photo to the device's pictures folder, returning
     * the file's URI or null if a failure occurs.
     * <p>
     * Wallpapers are saved under the name "wallpaper"; all photos are saved
     * to the same folder inside the public pictures directory.
     * <p>
     * If a photo already exists, a unique filename is generated.
     * @param index The index of the entry in the list block.
     * @param isWallpaper Whether the photo is exported as a wallpaper.
     * @return The URI of the exported photo or null.
     */
	private Uri exportPhotoUri(final int index, final boolean isWallpaper) {
		final String relativePath = getPhotoPath(index);
		if (relativePath == "") {
			return null;
		}       

        final Uri originalUri = Uri.parse(relativePath);
        if (originalUri == null) {
        	return null;
        }
        
        File destFile = null, rootFile;
        Uri newUri = null;

         //Calculate unique file name
        String baseName = originalUri.getLastPathSegment();
        String extension = baseName.substring(baseName.lastIndexOf("."));
        
		// Wallpaper exports keep the source extension but take the fixed base name, e.g.
		// "gallery_0/beach.png" becomes "wallpaper.png", numbered by uniqueFileUri if that name is
		// taken.
		if (isWallpaper) {
			if (baseName == null || "".equals(baseName)) {
				//use generic name
	            baseName = "wallpaper";
	            extension = ".jpg";
			} else {
				extension = baseName.substring(baseName.lastIndexOf("."));
				baseName = "wallpaper";
			}
        } else {
			if (baseName == null || "".equals(baseName)) {
				//use generic name
	            baseName = "image";
	            extension = ".jpg";
			}				
		}

        //File to save to
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			// All exports go to one fixed subfolder of the public Pictures directory. Below API 8
			// the same folder is built by hand under external storage.
			rootFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator+"BFF Best Friend Wallpaper");
        }
        else {
        	rootFile = new File(Environment.getExternalStorageDirectory() +
					File.separator + "Pictures" +File.separator + "BFF Best Friend Wallpaper");
        }
        if (!rootFile.exists()) {
        	rootFile.mkdirs();
        }
        String parentPath = rootFile.getAbsolutePath();
        if (parentPath != null) {
            parentPath = uniqueFileUri(parentPath, baseName, extension);
            newUri = Uri.parse(parentPath);
            if (newUri != null) {
                destFile = new File(newUri.getPath());
                	    
                if (destFile != null) {
                    AssetFileDescriptor afd;
                    try
                    {
                        afd = getResources().getAssets().openFd(relativePath);
						copyAssetToFile(afd, destFile);
						// Asks the media scanner to index the new file so it shows in galleries.
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri));
                    }
                    catch (IOException e)
                    {
                        // The partial copy is removed, so findOrInsertMediaUri finds no file
                        // and refuses it.
                        e.printStackTrace();
                        destFile.delete();

                    }
                }
            }
        }
        
        return newUri;
	}

	/**
	 * Returns a unique file name for a file that may already exist in
	 * the specified path. If the file does not exist, the unmodified
	 * file name is returned.
	 * 
	 * @param parent    The parent path.
	 * @param prefix    The prefix of the file name excluding the extension (e.g. "test" in "test.gif").
	 * @param extension The file extension including the dot (.) separator; e.g. ".png".
	 * @return A filename unique to the file on disk.
	 */
	private static String uniqueFileUri(final String parent, final String prefix, final String extension) {
        String path = parent + File.separator;
        String filename = prefix+extension;
        File f = new File(path, filename);
        int i = 0;        

        // While the file exists, append an increasing number to the name.
        while(f.exists()) {
            i++;
            filename = prefix+i+extension;
            f = new File(path, filename);
        }
        
        return "file://"+parent+File.separator+filename;
	}

	/**
	 * Copies an asset to a file.
	 * @param afd The AssetFileDescriptor.
	 * @param target The target file to copy to.
	 * @throws IOException If a failure occurs.
	 */
	private static void copyAssetToFile(final AssetFileDescriptor afd, final File target) throws IOException
	{
		InputStream ims = null;
		OutputStream out = null;
		try
		{
			byte[] buffer = new byte[8192];
			ims = new BufferedInputStream(afd.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(target));
			int len;
			while((len = ims.read(buffer)) != -1)
			{
				out.write(buffer,0,len);
			}
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
			// Rethrown after logging so exportPhotoUri sees the copy failed.
			throw ioe;
			}
		finally
		{
			try
			{
				if(ims != null)
				{
					ims.close();

	            }
				// Closing the buffered output flushes its last bytes; without it the file could be
				// left short.
				if(out != null)
				{
					out.close();
				}
			} catch(IOException ioe) {
				ioe.printStackTrace();
				throw ioe;
			}

		}
	}

	@Override
	public final void openPhotoDetail(int position) {
		try {
			// The detail activity is looked up by name at run time; if the class is absent, a tap
			// does nothing.
			Class clz = Class.forName("com.ixlerel.dev18615.app911885.Photogallery_1599733657_06b7c290fa_Content");
			Intent intent = new Intent(this, clz);
			// Brings an existing detail screen to the top instead of stacking another.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			IntentLauncher.launch(this, intent);
		} catch (ClassNotFoundException e) {
			// Content activity missing: nothing to open
		}
	}
	
	private final class WallpaperSetReceiver extends BroadcastReceiver {	
    	
		@Override
		public void onReceive(Context context, Intent intent) {			
			// Only a change this activity started gets a toast; wallpaper changes from elsewhere
			// are ignored.
			if (wallpaperPending == true) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}			
		}
	}

    public static final class PhotoIndexAdapter extends RecyclerView.Adapter { 
    	
        /** Cache of resources used to load thumbnails */
        private ThumbnailLoader imageLoader = null;
        
        /** Resources array to use for the adapter's entries */
        int itemsArrayRes = R.array.Photogallery_1599733657_06b7c290fa_photo_index_files;
        
    	/** LayoutInflater used to inflate grid cells */
        private final LayoutInflater inflater;
        
        private int thumbnailSize;

    	private PhotoClickListener itemListener;

        /** Reference to resources data */
        Resources resources;
        
        /** Array that holds the photo files in this block */
        String[] photoFiles;
        
        /**
         * Holds one grid cell. Taps open the detail screen, and a long press offers wallpaper and
         * share when they are enabled.
         */
        public static final class ThumbnailHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            
            ImageView thumbnail = null;


			private PhotoClickListener listener;
            
            public ThumbnailHolder(View itemView, int thumbnailSize, PhotoClickListener listener) {
                super(itemView);				
                this.listener = listener;
                
 				itemView.setOnClickListener(this);
                
                // No context menu is attached when neither action is enabled.
                if (wallpaperEnabled || shareEnabled) {
                	itemView.setOnCreateContextMenuListener(this);
                }
                                    
                thumbnail = itemView.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
	                // The thumbnail is forced square at the size computed in onCreate.
	                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
	                thumbnail.setLayoutParams(p);
                }
            }

            @Override
            public void onClick(View v) {
                if(listener != null) {
                    int index = getAdapterPosition();
					listener.openPhotoDetail(index);
                }
            }
            
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                final int index = getAdapterPosition();
                
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                
                if(wallpaperEnabled) {
                    // The group id selects the action and the item id carries the position;
                    // onContextItemSelected decodes both.
                    menu.add(1, index, 0, R.string.photo_context_menu_wallpaper);
                }

                if (shareEnabled) {
                    menu.add(3, index, 0, R.string.photo_context_menu_share);
                }
            }
        }
        
        public PhotoIndexAdapter(Context context, int thumbnailSize, PhotoClickListener itemListener) {
            inflater = LayoutInflater.from(context);
            imageLoader = ThumbnailLoader.getInstance(context);
            resources = context.getResources();
            // The item count comes from photo_index_files, while actions resolve paths through
            // photo_files at the same index. The two arrays must stay aligned entry for entry.
            photoFiles = resources.getStringArray(itemsArrayRes);
            this.thumbnailSize = thumbnailSize;
            this.itemListener = itemListener;
        }
        
        @Override
        public int getItemCount() {
            return photoFiles.length;
        }
    
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
            	.inflate(R.layout.index_grid_entry, parent, false);
             
            return new ThumbnailHolder(v, thumbnailSize, itemListener);
        }
    
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        	ThumbnailHolder thumbHolder = (ThumbnailHolder) holder;
        	
        	if (thumbHolder == null || thumbHolder.thumbnail == null) {
        		return;
        	}
			
			// Same asset folder that getPhotoPath uses for the full photos.
			String path = "Photogallery_1599733657_06b7c290fa/gallery_0/" + photoFiles[position];

			ImageLoadCallback callback = new ImageLoadCallback(thumbHolder.thumbnail, path);
			// The tag records which path this recycled view is waiting for. It is cleared when the
			// bitmap comes back at once.
			thumbHolder.thumbnail.setTag(path);
			
			// A non-null result is shown immediately; otherwise the callback fills in the view
			// later.
			final BitmapDrawable bmp = imageLoader.load(path, callback);
			if (bmp != null)
			{
				thumbHolder.thumbnail.setImageDrawable(bmp);
				thumbHolder.thumbnail.setTag(null);
			}

                
        }
    }
}
