/*
 * Reads quiz rows from the "questions" table of a database bundled as an app asset into LevelEntry
 * objects, and sets their situation flag. Each read method opens the database, copies every
 * matching row into a new list, then closes the cursor and database before returning.
 */
package com.game.scoutsoccer.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class QuestionDatabase extends SQLiteAssetHelper {

	public QuestionDatabase(Context context) {
		super(context, "soccerquiz.db", null, 1);
		// Asks the asset helper to replace the installed database with the bundled asset when the
		// version number rises.
		setForcedUpgrade();
	}

	public ArrayList<LevelEntry> getQuestions(){
		ArrayList<LevelEntry> allQuestions = new ArrayList<LevelEntry>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("questions", new String[] { "id","question", "answer", "situation", "num" }, null, null, null, null, null);

		while (cursor.moveToNext()) {
			// Indexes follow the projection above: id, question, answer, situation, num.
			LevelEntry entry = new LevelEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getInt(4));
			allQuestions.add(entry);
		}
		cursor.close();
		db.close();

		return allQuestions;
	}

	public ArrayList<LevelEntry> getQuestionsByNum(int num){
		ArrayList<LevelEntry> allQuestions = new ArrayList<LevelEntry>();

		String selectQuery = "SELECT * FROM "+"questions"+" where num = "+ num;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				// With SELECT *, these indexes rely on the table's own column order matching that
				// projection.
				LevelEntry entry = new LevelEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getInt(4));
				allQuestions.add(entry);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();

		return allQuestions;
	}

	public void markSituationDone(int position){
		SQLiteDatabase db = getWritableDatabase();

		// Every row whose num equals position gets situation 1, not just one row.
		db.execSQL("UPDATE questions SET situation = 1 WHERE num = " + position);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping the table discards all situation flags set by markSituationDone.
		db.execSQL("DROP TABLE IF EXISTS questions");
		onCreate(db);
	}
}
