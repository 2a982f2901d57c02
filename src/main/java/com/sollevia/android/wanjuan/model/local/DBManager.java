/*
 * Loads the question bank once from the JSON asset and keeps it in memory, and reads and writes
 * four SQLite tables through one SQLiteOpenHelper. Callers reach it through getInstance, which
 * builds it from the WanjuanApp instance, so the application must be created first. The quiz
 * record is a single row. Day counts and question flags are one row per key and are replaced on
 * save, while draw records are only appended. A get returns null, or an empty list, when nothing
 * is stored.
 */
package com.sollevia.android.wanjuan.model.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollevia.android.wanjuan.WanjuanApp;
import com.sollevia.android.wanjuan.model.bean.DailyTaskRecordBean;
import com.sollevia.android.wanjuan.model.bean.LuckDrawRecordBean;
import com.sollevia.android.wanjuan.model.bean.QuestionBean;
import com.sollevia.android.wanjuan.model.bean.QuizRecordBean;
import com.sollevia.android.wanjuan.model.bean.StatisticalRecordBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The quiz's storage: the question bank from assets/question_bank.json, and the records kept in
 * SQLite (the quiz's progress, each day's count, each question's reported events, the draw
 * records).
 */
public class DBManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DBManager sInstance;
    private final SQLiteOpenHelper mHelper;
    /**
     * Null until the first getQuestionList call; after that, the same list is returned every time.
     */
    private List<QuestionBean> mQuestionList;

    private DBManager(Context context) {
        // The database file is opened, and onCreate run, on the first getReadableDatabase or
        // getWritableDatabase call, not here.
        mHelper = new SQLiteOpenHelper(context, "wanjuan.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only id 1 is ever read or written, so this table holds at most one row.
                db.execSQL("CREATE TABLE quiz_record (id INTEGER PRIMARY KEY, save_time TEXT, answer_progress INTEGER,"
                        + " total_true_answer INTEGER, next_reward_pos INTEGER, current_reward_progress INTEGER)");
                db.execSQL("CREATE TABLE daily_task_record (record_time TEXT PRIMARY KEY, today_answer_num INTEGER)");
                db.execSQL("CREATE TABLE statistical_record (subject_pos INTEGER PRIMARY KEY, is_show INTEGER,"
                        + " is_true INTEGER, is_false INTEGER, is_double_video INTEGER, is_see_video INTEGER)");
                // Autoincrement ids keep insertion order, which getLuckDrawRecord sorts by.
                db.execSQL("CREATE TABLE luck_draw_record (id INTEGER PRIMARY KEY AUTOINCREMENT, record_time INTEGER,"
                        + " record_type INTEGER, reward_pos INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so that two threads can't build two managers; WanjuanApp.getInstance is null
     * before Application.onCreate, so this must run after it.
     */
    public static synchronized DBManager getInstance() {
        if (sInstance == null) {
            sInstance = new DBManager(WanjuanApp.getInstance());
        }
        return sInstance;
    }

    /**
     * Synchronized so that only one thread parses the asset. The list is assigned before parsing,
     * so if parsing fails, a later call returns the items added so far instead of reading the file
     * again.
     */
    public synchronized List<QuestionBean> getQuestionList() {
        if (mQuestionList == null) {
            mQuestionList = new ArrayList<>();
            try (InputStream in = WanjuanApp.getInstance().getAssets().open("question_bank.json")) {
                byte[] bytes = new byte[in.available()];
                in.read(bytes);
                // The asset is one JSON array of objects with questionId, desc, answer and
                // errorAnswer; a missing key or bad JSON throws, and any failure becomes an
                // IllegalStateException.
                JSONArray questions = new JSONArray(new String(bytes, "UTF-8"));
                for (int i = 0; i < questions.length(); i++) {
                    JSONObject q = questions.getJSONObject(i);
                    mQuestionList.add(new QuestionBean(q.getInt("questionId"), q.getString("desc"),
                            q.getString("answer"), q.getString("errorAnswer")));
                }
            } catch (Exception e) {
                throw new IllegalStateException("question_bank.json", e);
            }
        }
        return mQuestionList;
    }

    /** The one saved record, or null before the first answer. */
    public QuizRecordBean getQuizRecord() {
        // Looks up the fixed row id 1; an empty cursor means nothing has been saved yet.
        try (Cursor c = mHelper.getReadableDatabase().rawQuery("SELECT save_time, answer_progress, total_true_answer,"
                + " next_reward_pos, current_reward_progress FROM quiz_record WHERE id = ?", new String[]{"1"})) {
            if (!c.moveToFirst()) {
                return null;
            }
            QuizRecordBean record = new QuizRecordBean();
            record.setSaveTime(c.getString(0));
            record.setAnswerProgress(c.getInt(1));
            record.setTotalTrueAnswer(c.getInt(2));
            record.setNextRewardPos(c.getInt(3));
            record.setCurrentRewardProgress(c.getInt(4));
            return record;
        }
    }

    public void saveQuizRecord(QuizRecordBean record) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("save_time", record.getSaveTime());
        values.put("answer_progress", record.getAnswerProgress());
        values.put("total_true_answer", record.getTotalTrueAnswer());
        values.put("next_reward_pos", record.getNextRewardPos());
        values.put("current_reward_progress", record.getCurrentRewardProgress());
        // Replacing the id 1 row means each save overwrites the previous record whole, which
        // matches the single row getQuizRecord reads.
        replace("quiz_record", values);
    }

    /**
     * date must match the saved text exactly; returns null when that day has no row.
     */
    public DailyTaskRecordBean getDailyTaskRecord(String date) {
        try (Cursor c = mHelper.getReadableDatabase().rawQuery(
                "SELECT today_answer_num FROM daily_task_record WHERE record_time = ?", new String[]{date})) {
            if (!c.moveToFirst()) {
                return null;
            }
            DailyTaskRecordBean record = new DailyTaskRecordBean();
            record.setRecordTime(date);
            record.setTodayAnswerNum(c.getInt(0));
            return record;
        }
    }

    public void saveDailyTaskRecord(DailyTaskRecordBean record) {
        ContentValues values = new ContentValues();
        values.put("record_time", record.getRecordTime());
        values.put("today_answer_num", record.getTodayAnswerNum());
        // Because the row is replaced by date, the saved count becomes that day's new total, not
        // an amount added to it.
        replace("daily_task_record", values);
    }

    public StatisticalRecordBean getStatisticalRecord(int pos) {
        try (Cursor c = mHelper.getReadableDatabase().rawQuery("SELECT is_show, is_true, is_false, is_double_video,"
                + " is_see_video FROM statistical_record WHERE subject_pos = ?", new String[]{String.valueOf(pos)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            // Flags are stored as 1 or 0, so any other value reads as false.
            StatisticalRecordBean record = new StatisticalRecordBean().setRecordSubjectPos(pos).setShow(c.getInt(0) == 1);
            record.setIsTrue(c.getInt(1) == 1);
            record.setIsFalse(c.getInt(2) == 1);
            record.setIsDoubleVideo(c.getInt(3) == 1);
            record.setIsSeeVideo(c.getInt(4) == 1);
            return record;
        }
    }

    public void saveStatisticalRecord(StatisticalRecordBean record) {
        ContentValues values = new ContentValues();
        values.put("subject_pos", record.getRecordSubjectPos());
        // ContentValues.put with a Boolean stores 1 or 0, which getStatisticalRecord compares with
        // 1.
        values.put("is_show", record.isShow());
        values.put("is_true", record.getIsTrue());
        values.put("is_false", record.getIsFalse());
        values.put("is_double_video", record.getIsDoubleVideo());
        values.put("is_see_video", record.getIsSeeVideo());
        replace("statistical_record", values);
    }

    /**
     * Returns all draw records, oldest first, and an empty list, never null, when there are none.
     */
    public List<LuckDrawRecordBean> getLuckDrawRecord() {
        List<LuckDrawRecordBean> records = new ArrayList<>();
        try (Cursor c = mHelper.getReadableDatabase().rawQuery(
                "SELECT record_time, record_type, reward_pos FROM luck_draw_record ORDER BY id", null)) {
            while (c.moveToNext()) {
                LuckDrawRecordBean record = new LuckDrawRecordBean();
                record.setRecordTime(c.getLong(0));
                record.setRecordType(c.getInt(1));
                record.setRewardPos(c.getInt(2));
                records.add(record);
            }
        }
        return records;
    }

    public void saveLuckDrwaRecord(LuckDrawRecordBean record) {
        ContentValues values = new ContentValues();
        values.put("record_time", record.getRecordTime());
        values.put("record_type", record.getRecordType());
        values.put("reward_pos", record.getRewardPos());
        // A plain insert with a new id, so saving the same record twice stores two rows.
        mHelper.getWritableDatabase().insert("luck_draw_record", null, values);
    }

    private void replace(String table, ContentValues values) {
        // CONFLICT_REPLACE deletes the row holding the same primary key before inserting, so a
        // column left out of values would not keep its old value.
        mHelper.getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
