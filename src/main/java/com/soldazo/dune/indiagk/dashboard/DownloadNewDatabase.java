/*
 * Downloads a database file over HTTP into the app's database directory, then merges new
 * multiple-choice rows into the local current-affairs table. onPreExecute shows a spinner unless
 * the task was created with callInfo true, and sets the static updateProgressStatus flag, which
 * onPostExecute clears. doInBackground copies the file, then runs updateCurrentAffairsMCQ, which
 * compares the last id read from the updates data with the last local id. It stores the ids, their
 * difference and the newest question in fields, which onPostExecute reads to decide whether to
 * post a notification.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.soldazo.dune.indiagk.R;
import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.adapter.UpdatedQuestionListDBAdapter;
import com.soldazo.dune.indiagk.dataholder.CurrentAffairsIdListHolder;
import com.soldazo.dune.indiagk.dataholder.UpdateMCQViewHolder;
import com.soldazo.dune.indiagk.dataholder.UpdateQuestionAndAnswerViewHolder;
import com.soldazo.dune.indiagk.dbhelper.DataBaseUpdateHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class DownloadNewDatabase extends AsyncTask<Void, Void, Boolean> {

	private ProgressDialog pDialog;
	private Context mContext = null;
	private boolean loadedDb = false;
	private int recordCount = 0;

	private NotificationManager mNotificationManager;
	/**
	 * True selects silent mode: no progress dialog is shown or dismissed.
	 */
	private Boolean callInfo = false;
	private List<CurrentAffairsIdListHolder> CurrentAffairsList;
	private CurrentAffairsDBAdapter mDbHelper;

	/**
	 * Database Class variables and Objects
	 */

	private CurrentAffairsDBAdapter mCurrentAffairsDBAdapter;
	private UpdatedQuestionListDBAdapter mUpdateQuesDBAdapter;
	private List<UpdateQuestionAndAnswerViewHolder> UpdatedQuestionsList = null;
	private List<UpdateMCQViewHolder> UpdatedMCQList = null;
	private Cursor mCursor = null;

	private DataBaseUpdateHelper mUpdateDbHelper;

	private static final int NOTIFICATION_ID = 1;
	/**
	 * The download address can be overridden with the system property indiagk.download.url.
	 */
	private String DB_DOWNLOAD_PATH = System.getProperty("indiagk.download.url", "https://downloads.example/currentaffairsdbUpdated?raw=1");
	/**
	 * Running byte total of the current download, added to after each chunk written.
	 */
	long downloadedAlready = 0;
	/**
	 * Static, so it is shared by all instances: it is true from the start of onPreExecute until
	 * the end of onPostExecute.
	 */
	public static boolean updateProgressStatus = false;

	private int lastUpdateVersionCode = 0;
	private int newIDValue = 0;

	/**
	 * variables for MCQ Update Info
	 */
	private int lastMCQVersionCode = 0;
	/**
	 * These fields are written by updateCurrentAffairsMCQ on the worker thread and read later in
	 * onPostExecute.
	 */
	private int newMCQIDValue = 0;
	private int diffValue = 0;
	private String MCQLatestUpdateInfo = null;

	public DownloadNewDatabase(Context context, Boolean info) {
		mContext = context;
		callInfo = info;

	}

	/**
	 * Every call uses NOTIFICATION_ID, so a newer notice replaces the previous one. Tapping it
	 * opens HomeActivity, and auto-cancel removes it.
	 */
	private void sendNotification(String msg) {
		mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
				new Intent(mContext, HomeActivity.class), 0);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				mContext).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(mContext.getString(R.string.doodle_alert))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
				.setContentText(msg);

		mBuilder.setContentIntent(contentIntent);
		mBuilder.setAutoCancel(true);
		mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		updateProgressStatus = true;
		Log.i("LocAndroid", "Enter in onPreExecute");
		// The dialog cannot be cancelled, so it stays until onPostExecute dismisses it.
		if (!callInfo) {
			pDialog = new ProgressDialog(mContext);
			pDialog.setMessage("Updating Database...");
			pDialog.setCancelable(false);
			pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pDialog.show();
		}
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
		Log.i("LocAndroid", "Enter in onProgressUpdate");
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Log.i("LocAndroid", "Enter in doInBackground 11");
		try {
			// Target is the parent folder of the database path, with a trailing slash, so the file
			// name can be appended below.
			String destPath = mContext.getDatabasePath("currentaffairsdbUpdated").getParent()
					+ "/";
			File f = new File(destPath);

			if (!f.exists()) {
				f.mkdirs();

			}
			InputStream input = null;
			FileOutputStream output = null;
			DefaultHttpClient client = null;
			BasicHttpParams httpParameters = new BasicHttpParams();
			// Both connecting and waiting for data time out after 5000 ms.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
			HttpConnectionParams.setSoTimeout(httpParameters, 5000);
			client = new DefaultHttpClient(httpParameters);

			HttpGet req = new HttpGet(DB_DOWNLOAD_PATH);

			HttpResponse response = null;
			try {

				response = client.execute(req);
				Log.i("LocAndroid",
						"Enter in doInBackground 12 "
								+ response.getStatusLine().getStatusCode());
				// A non-200 status ends the task before the merge, and onPostExecute receives
				// null. The MCQ fields are still 0, so no notification is sent.
				if (response.getStatusLine().getStatusCode() != 200)
					return null;
				input = response.getEntity().getContent();

				/*
				 * Create OutputStream pointing to the newly created database so
				 * that SQLite Database can be accessed thru SQLite
				 */
				response.getEntity().getContentLength();
				// Opening the stream this way overwrites any earlier copy of the file.
				output = new FileOutputStream(destPath + "currentaffairsdbUpdated");

				/*
				 * We have to use the byte array to send the byte from input
				 * stream to output stream
				 */
				byte[] buffer = new byte[1024];
				int bytesRead = 0;
				// Copies in chunks of up to 1024 bytes until read returns -1 at the end of the
				// stream.
				while ((bytesRead = input.read(buffer)) != -1) {
					output.write(buffer, 0, bytesRead);
					Log.d("Database Copied: ", "New Current Affairs DB" + input.toString() + " " + bytesRead);
					downloadedAlready += bytesRead;

				}

				/* Close the streams */

				output.flush();
				output.close();
				input.close();

			} catch (Exception e) {
				// A download cut short leaves a partial file: drop it, and add nothing from it.
				e.printStackTrace();
				// Both streams are closed here, each only if it was opened, before the partial
				// file is removed.
				try {
					if (input != null) {
						input.close();
					}
					if (output != null) {
						output.close();
					}
				} catch (IOException e1) {
					e1.printStackTrace();

				}
				new File(destPath + "currentaffairsdbUpdated").delete();
				return null;
			}

		} catch (Exception ex) {
			// Failures outside the download block are only logged, and execution falls through to
			// the merge below.
			ex.printStackTrace();

		}
		// Reached after a complete copy, or after a logged failure from the outer block.
		updateCurrentAffairsMCQ();

		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		Log.i("LocAndroid", "Enter In onPostExecute");
		if (!callInfo) {
			if (pDialog != null) {
				pDialog.dismiss();
				Log.i("LocAndroid", "Database copied");

			} else {
				Log.i("LocAndroid", "Database Already...exist");
			}
		}

		// Example: local last id 120 and newest row id 125 give "5 New Current Affairs Questions
		// Added", followed by the newest question text.
		if (lastMCQVersionCode != newMCQIDValue) {
			sendNotification(diffValue
					+ " New Current Affairs Questions Added\n"
					+ MCQLatestUpdateInfo);
		}
		updateProgressStatus = false;
		try {
			finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads every row from the updates adapter into UpdatedMCQList and takes the id and question
	 * of the last row in cursor order as the newest. It then compares that id with the last local
	 * id from loadQuestionListView. Any exception, including one caused by an empty cursor, is
	 * caught here and logged.
	 */
	private void updateCurrentAffairsMCQ() {
		try {
			mCursor = null;
			UpdatedMCQList = new ArrayList<UpdateMCQViewHolder>();
			mUpdateQuesDBAdapter = new UpdatedQuestionListDBAdapter(mContext);
			mUpdateQuesDBAdapter.open();
			mCursor = mUpdateQuesDBAdapter.getCurrentAffairsMCQCursorData();
			mCursor.moveToFirst();
			recordCount = mCursor.getCount();

			while (!mCursor.isAfterLast()) {
				UpdatedMCQList.add(new UpdateMCQViewHolder(mCursor
						.getInt(mCursor.getColumnIndex("Id")), mCursor
						.getString(mCursor.getColumnIndex("Questions")),
						mCursor.getString(mCursor.getColumnIndex("Answers")),
						mCursor.getString(mCursor.getColumnIndex("Options")),
						mCursor.getInt(mCursor.getColumnIndex("Type"))));

				mCursor.moveToNext();
			}
			mCursor.close();
			mUpdateQuesDBAdapter.close();

			mCurrentAffairsDBAdapter = new CurrentAffairsDBAdapter(mContext);

			lastMCQVersionCode = loadQuestionListView();
			newMCQIDValue = (UpdatedMCQList.get(recordCount - 1).getId());
			diffValue = newMCQIDValue - lastMCQVersionCode;
			MCQLatestUpdateInfo = UpdatedMCQList.get(recordCount - 1)
					.getQuestion();
			Log.d("lastMCQIDValue  ", lastMCQVersionCode
					+ " newMCQIDValue " + newMCQIDValue);
			// Example: local last id 120 and rows 118–122. The rows 118, 119 and 120 are removed
			// and the loop stops at 121, so 121 and 122 are added. Stopping at the first larger id
			// relies on the rows being in ascending id order.
			if (lastMCQVersionCode != newMCQIDValue) {
				// Drop the questions already present locally, keep the new ones
				Iterator<UpdateMCQViewHolder> itr = UpdatedMCQList.iterator();
				while (itr.hasNext()) {
					if (itr.next().getId() <= lastMCQVersionCode)
						itr.remove();
					else
						break;
				}

				for (int i = 0; i <= UpdatedMCQList.size() - 1; i++) {
					mCurrentAffairsDBAdapter
							.addMCQRow(UpdatedMCQList, i);
				}

			} else {
				// This runs in the background: the toast is shown from the main thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						Toast.makeText(mContext, "Application Info is up to date",
								Toast.LENGTH_SHORT).show();
					}
				});

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes sure the local database exists, opens it and reads all ids. It returns the id of the
	 * last row in cursor order. An empty table makes get(-1) throw, and that exception reaches the
	 * catch in updateCurrentAffairsMCQ.
	 */
	private int loadQuestionListView() {

		CurrentAffairsList = new ArrayList<CurrentAffairsIdListHolder>();
		mDbHelper = new CurrentAffairsDBAdapter(mContext);
		mDbHelper.createDatabase();
		mDbHelper.open();

		mCursor = mDbHelper.getCurrentAffairsTableIdData();
		mCursor.moveToFirst();

		while (!mCursor.isAfterLast()) {

			CurrentAffairsList.add(new CurrentAffairsIdListHolder(mCursor
					.getInt(mCursor.getColumnIndex("Id"))));

			mCursor.moveToNext();
		}

		mCursor.close();
		mDbHelper.close();

		return CurrentAffairsList.get(CurrentAffairsList.size() - 1).getId();

	}

}
