/*
 * Pulls new current affairs multiple-choice questions and month records from a sync server and
 * stores them in the local database. The constructor starts the whole flow: it may show a blocking
 * spinner, then queues a Volley POST whose parameters are read from local tables at send time: the
 * newest stored question id and the newest month type. On a response, questions are saved and
 * announced first, then month rows are saved. The callInfo flag makes a run visible or silent:
 * when false, the spinner is shown and dismissed and the "up to date" notice is sent; when true,
 * neither happens.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.soldazo.dune.indiagk.R;
import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.adapter.UpdatedQuestionListDBAdapter;
import com.soldazo.dune.indiagk.dataholder.CurrentAffairsIdListHolder;
import com.soldazo.dune.indiagk.dataholder.CurrentAffairsMonthsListHolder;
import com.soldazo.dune.indiagk.dataholder.UpdateMCQViewHolder;
import com.soldazo.dune.indiagk.dataholder.UpdateQuestionAndAnswerViewHolder;
import com.soldazo.dune.indiagk.dbhelper.DataBaseUpdateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerSyncUpdate {

    /**
     * Every notification from this class posts under this one id, so a new notice replaces the
     * previous one instead of stacking.
     */
    private static final int NOTIFICATION_ID = 1;
    public static boolean updateProgressStatus;
    private Context mContext;
    private boolean loadedDb = false;
    private int recordCount = 0;
    private List<UpdateQuestionAndAnswerViewHolder> UpdatedQuestionsList = null;
    private List<UpdateMCQViewHolder> UpdatedMCQList = null;
    private List<CurrentAffairsIdListHolder> CurrentAffairsList ;
    private DataBaseUpdateHelper mUpdateDbHelper;
    private CurrentAffairsDBAdapter mDbHelper, mCurrentAffairsDBAdapter;
    private UpdatedQuestionListDBAdapter mUpdateQuesDBAdapter;
    private Cursor mCursor = null;
    long downloadedAlready = 0 ;
    private int lastUpdateVersionCode=0,newIDValue=0;
    private int lastMCQVersionCode=0,newMCQIDValue=0;
    private int diffValue=0;
    private ProgressDialog pDialog;
    private NotificationManager mNotificationManager;
    private String MCQLatestUpdateInfo = null;
    private String CHANNEL_ID = "IndiaGK_eShala";

    /**
     * The endpoint can be overridden with the indiagk.sync.url system property; the default
     * applies only when that property is unset.
     */
    private String DB_DOWNLOAD_PATH = System.getProperty("indiagk.sync.url", "http://203.0.113.10:3000/CurrentAffairsMCQ");
    private String API_CURRENT_AFFAIRS = "/CurrentAffairsMCQ";
    private String API_MONTH_INFO = "/MonthValueUpdate";
    private List<CurrentAffairsMonthsListHolder> CurrentAffairsMonthsList ;

    private Boolean callInfo;
    /**
     * Construction has a side effect: the request is queued before the constructor returns, so
     * callers only need to create the object. With callInformation false, the context must be able
     * to host a ProgressDialog, which is shown on it.
     */
    public ServerSyncUpdate(Context context,Boolean callInformation) {
        mContext = context;
        callInfo = callInformation;
        serverQuestionsRestFulCall();
    }
    /**
     * Builds an auto-cancelling notification whose big-text style shows the full message; tapping
     * it opens HomeActivity.
     */
    private void sendNotification(String msg) {
        mNotificationManager = (NotificationManager)
                mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
                new Intent(mContext, HomeActivity.class), 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mContext,CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(mContext.getString(R.string.doodle_alert))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .setContentText(msg);

        mBuilder.setContentIntent(contentIntent);
        mBuilder.setAutoCancel(true);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Runs after updateCurrentAffairsMCQ on the same response. A monthStatus of 200 turns each
     * monthData entry into a month holder (monthInfo text plus a numeric type) and inserts rows,
     * while 201 only logs. Any parse or database error is caught and logged here, so a bad month
     * section does not affect questions already saved.
     */
    private void updateMonthInfo(JSONObject serverResponse) {
        try {
            Log.d("Output","updateMonthInfo 1");
            CurrentAffairsMonthsList = new ArrayList<CurrentAffairsMonthsListHolder>();
            if (Integer.parseInt(serverResponse.getString("monthStatus")) == 200){

                JSONArray jsonResponse = serverResponse.getJSONArray("monthData");
                for (int i = 0; i < jsonResponse.length(); i++) {
                    CurrentAffairsMonthsList.add(new CurrentAffairsMonthsListHolder(jsonResponse.getJSONObject(i).getString("monthInfo"), Integer.parseInt(jsonResponse.getJSONObject(i).getString("type"))));
                }
                mCurrentAffairsDBAdapter = new CurrentAffairsDBAdapter(mContext);
                // The insert count comes from the server's monthCount field, not from the parsed
                // array size; for example, monthCount 2 inserts list entries 0 and 1.
                for (int i = 0; i < Integer.parseInt(serverResponse.getString("monthCount")); i++) {
                    mCurrentAffairsDBAdapter.addMonthRow(CurrentAffairsMonthsList,i);
                }
                Log.d("Output","Status Code 200 for Months Info Update");
            }
            else if (Integer.parseInt(serverResponse.getString("monthStatus")) == 201){
                Log.d("Output","Status Code 201 for Months Info Update");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every stored month row in cursor order and returns the Type of the last one, which
     * becomes the "type" POST parameter.
     */
    private  int loadMonthList(){
        try{
            Log.d("Output","loadMonthList 1");
            CurrentAffairsMonthsList = new ArrayList<CurrentAffairsMonthsListHolder>();
            mDbHelper = new CurrentAffairsDBAdapter(mContext);
            mDbHelper.createDatabase();
            mDbHelper.open();
            mCursor = mDbHelper.getCurrentAffairsMonthsTableCursorData();
            // On an empty table moveToFirst leaves the cursor after the last row, so the loop body
            // never runs.
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                CurrentAffairsMonthsList.add(
                        new CurrentAffairsMonthsListHolder(
                                mCursor.getString(mCursor.getColumnIndex("Months")),
                                mCursor.getInt(mCursor.getColumnIndex("Type"))));
                mCursor.moveToNext();
            }
            mDbHelper.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        finally{
            // The cursor is a shared field, so the closed check avoids closing it twice; this
            // block also releases the adapter when reading throws.
            if(mCursor != null && !mCursor.isClosed()){
                mCursor.close();
            }
            mDbHelper.close();
        }
        // This return sits outside the try, so an empty month list makes get(-1) throw
        // IndexOutOfBoundsException into the caller, getParams.
        return CurrentAffairsMonthsList.get(CurrentAffairsMonthsList.size()-1).getType();
    }

    /**
     * Handles the question half of the response. Status 200 parses each data entry into an
     * UpdateMCQViewHolder, with Id and Month parsed as ints from strings, then inserts and
     * announces them. Status 201 means nothing new and is announced only for visible runs. Errors
     * are caught and logged, and the finally block closes a visible run's spinner, since this is
     * the step that does so on success.
     */
    private void updateCurrentAffairsMCQ(JSONObject serverResponse) {
        try {
            Log.d("Output","updateCurrentAffairsMCQ 1");
            lastMCQVersionCode = Integer.parseInt(serverResponse.getString("status"));
            Log.i("OutPut",serverResponse.getString("status"));
            UpdatedMCQList = new ArrayList<UpdateMCQViewHolder>();
            if (Integer.parseInt(serverResponse.getString("status")) == 200){
                diffValue = Integer.parseInt(serverResponse.getString("count"));
                JSONArray jsonResponse = serverResponse.getJSONArray("data");
                // The notification preview is the question text of the last array entry; an empty
                // data array makes getJSONObject(-1) throw a JSONException, so nothing is inserted
                // and no notice is sent.
                MCQLatestUpdateInfo = jsonResponse.getJSONObject(jsonResponse.length()-1).getString("Question");
                for (int i = 0; i < jsonResponse.length(); i++) {
                    UpdatedMCQList.add(new UpdateMCQViewHolder(Integer.parseInt(jsonResponse.getJSONObject(i).getString("Id")),jsonResponse.getJSONObject(i).getString("Question"),jsonResponse.getJSONObject(i).getString("Answer"),jsonResponse.getJSONObject(i).getString("Options"),Integer.parseInt(jsonResponse.getJSONObject(i).getString("Month"))));
                }
                mCurrentAffairsDBAdapter = new CurrentAffairsDBAdapter(mContext);
                // As with months, the server's count field bounds the inserts; diffValue keeps the
                // same number for the message, so count 3 gives "3 New Current Affairs Questions
                // Added".
                for (int i = 0; i < Integer.parseInt(serverResponse.getString("count")); i++) {
                    mCurrentAffairsDBAdapter.addMCQRow(UpdatedMCQList,i);
                }
                sendNotification(diffValue + " New Current Affairs Questions Added\n"+ MCQLatestUpdateInfo + "...");
            }
            else if(Integer.parseInt(serverResponse.getString("status")) ==201 && !callInfo){
                sendNotification("Application Info is up to date");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(!callInfo && pDialog != null) {
                pDialog.dismiss();
            }
        }
    }

    /**
     * Same read pattern as loadMonthList, over the Id column; returns the last id read, which is
     * sent as IdNumber.
     */
    private int loadQuestionListView() {
        try{
            Log.d("Output","loadQuestionListView 1");
            CurrentAffairsList = new ArrayList<CurrentAffairsIdListHolder>();
            mDbHelper = new CurrentAffairsDBAdapter(mContext);
            mDbHelper.createDatabase();
            mDbHelper.open();
            mCursor = mDbHelper.getCurrentAffairsTableIdData();
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                CurrentAffairsList.add(
                        new CurrentAffairsIdListHolder(
                                mCursor.getInt(mCursor.getColumnIndex("Id"))));
                mCursor.moveToNext();
            }
            mDbHelper.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        finally{
            if(mCursor != null && !mCursor.isClosed()){
                mCursor.close();
            }
            mDbHelper.close();
        }
        // An empty table makes this throw IndexOutOfBoundsException outside the try.
        return CurrentAffairsList.get(CurrentAffairsList.size()-1).getId();
    }

    private void serverQuestionsRestFulCall() {
        try{
            Log.d("Output","serverQuestionsRestFulCall 1");
            // Only a visible run creates the dialog, and every later dismiss checks both callInfo
            // and null, so silent runs never touch a dialog.
            if(!callInfo) {
                pDialog = new ProgressDialog(mContext);
                pDialog.setMessage("Cloud Sync For New Current Affairs...");
                pDialog.setCancelable(false);
                pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pDialog.show();
            }
            StringRequest strRequest = new StringRequest(Request.Method.POST,
                    DB_DOWNLOAD_PATH, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Only this constructor can throw JSONException here, because both update
                        // methods catch their own exceptions. Questions are stored before months.
                        JSONObject serverResponse = new JSONObject(response);
                        updateCurrentAffairsMCQ(serverResponse);
                        updateMonthInfo(serverResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if(!callInfo && pDialog != null) {
                            pDialog.dismiss();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP error nothing is stored and no notice is sent; only the
                    // spinner is cleared.
                    if(!callInfo && pDialog != null) {
                        pDialog.dismiss();
                    }
                    VolleyLog.d("OutPut", "Error: " + error.getMessage());
                }
            }) {
                /**
                 * Sends the last stored question id and the latest month type as POST parameters.
                 */
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // Volley calls getParams when it builds the request body, so both database
                    // reads happen at send time, not in the constructor.
                    String ID = Integer.toString(loadQuestionListView());
                    Log.d("Output",ID);
                    params.put("IdNumber", ID);
                    params.put("type", Integer.toString(loadMonthList()));
                    return params;
                }

            };

            // This only queues the request; the listeners run later, after the constructor has
            // returned.
            AppController.getInstance().addToRequestQueue(strRequest, "json_obj_req");

        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
