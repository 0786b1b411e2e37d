/*
 * Shows a swipeable full-screen gallery of the image paths passed in the launching Intent, with a
 * page counter and a save action. initView first reads the extras in initData, then sizes and
 * resets the per-page flag array, and then setupViewPager installs the adapter and page-change
 * listener and jumps to the starting page. Static accessors expose the save text, the path array
 * and the current position to outside helpers, and onImageClick runs an ImageSaveTask on a
 * single-use background thread. The stream-copy and header-sniffing helpers are static and hold no
 * state.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;

import app.ui.listener.ImagePageChangeListener;
import app.ui.listener.ImagePagerAdapter;
import app.ui.listener.ImageSaveTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageActivity extends BaseActivity    {
	public ViewPager viewPager;
	public View rootView;
	public TextView numText;// 当前图片的位置以及图片总数
	public TextView saveText;
	public String[] pictures = {};
	// 当前显示图片的路径
	public String currentPath = "";
	/**
	 * -1 means no valid start index yet; setupViewPager replaces it with the matched index or 0.
	 */
	public int position = -1;
	public Context context;
	public File tempFile;
	// 每个页面的标记
	public int[] pageFlags = null;

	/**
	 * 把所有页面标记重置为 -1
	 */
	private void resetFlags() {
		// Needs pageFlags to be allocated by initData first, which is why initView calls initData
		// before this.
		for (int i = 0; i < pageFlags.length; i++) {
			pageFlags[i] = -1;
		}
	}

	private void setupViewPager() {
		// Puts a 15 dp gap between pages, converted to pixels by screen density; for example,
		// density 3.0 gives 45 px.
		viewPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));

		viewPager.setAdapter(new ImagePagerAdapter(this));
		// 获得当前项页码
		position = findCurrentIndex() == -1 ? 0 : findCurrentIndex();
		// The starting page is the index of currentPath in pictures, or 0 when no entry matches.
		viewPager.setCurrentItem(position);
		viewPager.setTag(Integer.valueOf(position));
		// The counter is 1-based: index 2 of 5 pictures shows "3/5".
		numText.setText(position + 1 + "/" + pictures.length);
		if (pictures.length == 1) {
			numText.setVisibility(View.GONE);
		} else {
			numText.setVisibility(View.VISIBLE);
		}
		// The listener is registered after setCurrentItem, so it does not receive the initial
		// jump.
		viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
	}

	/**
	 * 找到传过来的图片所在list中索引值
	 *
	 */
	private int findCurrentIndex() {
		// This is a linear search by string equality, so the first match wins when paths repeat;
		// it returns -1 when nothing matches or either value is null.
		if (pictures != null && currentPath != null) {
			for (int i = 0; i < pictures.length; i++) {
				if (currentPath.equals(pictures[i])) {
					return i;
				}
			}
		}
		return -1;
	}

	private void initData() {
		pictures = getIntent().getStringArrayExtra("PIC");
		// The key "pisition" must match, character for character, the key the caller writes.
		position = getIntent().getIntExtra("pisition",-1);
		if (pictures != null && position >= 0 && position < pictures.length) {
			currentPath = pictures[position];
		}
		// Allocates one flag per picture, indexed the same as pictures.
		pageFlags = new int[pictures.length];
	}

	/**
	 * The position must lie within 0 to pictures.length - 1.
	 */
	public void clearFlag(int position) {
		pageFlags[position] = -1;
	}

	@Override
	public void reSetStatusBarColor() {
		ImmersionBar.with(this).init();
	}

	@Override
	public void initView() {
		hideHeader(true);
		this.context = this;
		viewPager = findViewById(R.id.viewPager);
		numText = findViewById(R.id.tv_imgNum);
		saveText = findViewById(R.id.tv_save);
		initData();
		resetFlags();
		setupViewPager();
	}

	@Override
	public void onDestroy() {
		rootView = null;
		if (viewPager != null) {
			viewPager.removeAllViews();
			viewPager = null;
		}
		// Deletes the temporary file only if one was assigned during this activity's life.
		if (tempFile != null) {
			tempFile.delete();
		}
		super.onDestroy();
	}

	private void startSaveTask(String url) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(new ImageSaveTask(this, url));
		// shutdown lets the submitted task finish and then releases the thread, so each save gets
		// its own short-lived executor.
		executor.shutdown();
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_image;
	}

	public static TextView getImageView(ImageActivity activity) {
		return activity.saveText;
	}

	public static String[] getImageUrls(ImageActivity activity) {
		return activity.pictures;
	}

	public static int getCurrentPosition(ImageActivity activity) {
		return activity.position;
	}

	public static void onImageClick(ImageActivity activity, String url) {
		activity.startSaveTask(url);
	}

	/**
	 * 把输入流写到输出流
	 *
	 */
	public static boolean copyStream(OutputStream os, InputStream is) {
		return writeStream(os, is);
	}

	/**
	 * 把输入流写到输出流
	 *
	 */
	public static boolean writeStream(OutputStream os, InputStream is) {
		// Copies in 8 KB chunks and returns true once read reports end of stream; any IOException
		// returns false. Both streams are closed in finally on every path, and closing the
		// buffered wrapper flushes its remaining bytes.
		BufferedOutputStream output = null;
		try {
			byte[] buffer = new byte[8192];
			output = new BufferedOutputStream(os);
			int count;
			while ((count = is.read(buffer, 0, buffer.length)) != -1) {
				output.write(buffer, 0, count);
			}
			return true;
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Both tables are indexed by a nibble value from 0 to 15.
	 */
	public static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
			'E', 'F'};
	public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
			'e', 'f'};

	// 根据文件头判断图片格式
	public static String getImageType(final File file) {
		if (file == null) {
			return "";
		}
		FileInputStream is = null;
		try {
			is = new FileInputStream(file);
			// Reads up to the first 12 bytes, which become 24 uppercase hex characters.
			byte[] img = new byte[12];
			if (is.read(img) != -1) {
				String headerInfo = bytesToHex(img, true).toUpperCase();
				// Tests run in this order and the first match wins; because most tests use
				// contains, a signature found anywhere in the 12 bytes counts.
				if (headerInfo.contains("FFD8FF")) {
					return "jpg";
				} else if (headerInfo.contains("89504E47")) {
					return "png";
				} else if (headerInfo.contains("47494638")) {
					return "gif";
				} else if (headerInfo.contains("49492A00") || headerInfo.contains("4D4D002A")) {
					return "tiff";
				} else if (headerInfo.contains("424D")) {
					return "bmp";
				} else if (headerInfo.startsWith("52494646") && headerInfo.endsWith("57454250")) {
					return "webp";
				} else if (headerInfo.contains("00000100") || headerInfo.contains("00000200")) {
					return "ico";
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Returned when nothing matches, the file is empty, or the read fails.
		return "";
	}

	public static String bytesToHex(byte[] bytes, boolean isDigitsUpper) {
		if (bytes == null) {
			return "";
		}
		char[] digits = isDigitsUpper ? HEX_DIGITS_UPPER : HEX_DIGITS_LOWER;
		int len = bytes.length;
		if (len <= 0) {
			return "";
		}
		// Makes two characters per byte.
		char[] hexChars = new char[len << 1];
		for (int i = 0, j = 0; i < len; i++) {
			// The mask drops sign extension: byte 0xAB (-85) shifted gives -6, and -6 & 0x0f is
			// 10, which gives 'A'; the low nibble is 11, which gives 'B'.
			hexChars[j++] = digits[(bytes[i] >> 4) & 0x0f];
			hexChars[j++] = digits[bytes[i] & 0x0f];
		}
		return new String(hexChars);
	}
}
