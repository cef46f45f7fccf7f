/*
 * Manages a bundled SQLite database of levels and questions through static helpers on a companion
 * object. init must run first: it sets the shared dbPath and, if no file exists there, copies the
 * asset database into place. Each read or write method then opens the file at dbPath, runs its
 * query and closes it, so no connection is held between calls. Level progress lives in the
 * Levels_progress table and each level's questions in a table named by the level. Loaded questions
 * pass through checkLevelsQuestions to be normalised and shuffled.
 */
package com.oblatra.helpers

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SQLiteHelper {

    companion object {
        /**
         * Empty until init runs; every openDb call uses it.
         */
        private var dbPath: String = ""
        private const val DB_NAME = "main_v2.db"
        /**
         * Positional column indexes for SELECT * on the progress table, so they depend on that
         * table's column order.
         */
        private const val LEVEL_NUMBER_COLUMN = 0
        private const val IS_FINISHED_COLUMN = 1
        private const val levelsProgressTable = "Levels_progress"

        /**
         * Matching is exact and case-sensitive; any unknown or null string gives null, which the
         * Question then carries as its type.
         */
        private fun getQuestionType(questionType: String?): QuestionType? {
            return when (questionType) {
                "translate" -> QuestionType.Translate
                "translateWithOptions" -> QuestionType.TranslateWithOptions
                "completing" -> QuestionType.Completing
                "listenAndWrite" -> QuestionType.ListenAndWrite
                "ctco" -> QuestionType.Ctco
                else -> null
            }
        }

        fun init(c: Context?) {
            this.dbPath = "${c?.filesDir?.path}" + DB_NAME

            val newDatabase = File(dbPath)
            // An existing file is never overwritten, so a database that already holds progress
            // survives restarts.
            if (!newDatabase.exists()) {

                try {
                    copyDatabase(c, newDatabase)
                } catch (e: IOException) {
                    deleteDbIfExists(c, DB_NAME)
                    copyDatabase(c, newDatabase)
                }
            }
        }

        private fun deleteDbIfExists(c: Context?, dbName: String) {
            if (c != null && c.getDatabasePath(dbName) != null && c.getDatabasePath(dbName)!!.exists()) {
                c.deleteDatabase(dbName)
            }
        }


        /**
         * Returns null when the file cannot be opened; callers then get null cursors and fall back
         * to their empty results.
         */
        private fun openDb(): SQLiteDatabase? {
            var db: SQLiteDatabase? = null
            try {
                db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE)
            } catch (e: Exception) {
            }
            return db
        }

        private fun closeDb(db: SQLiteDatabase?) {
            if (db != null && db.isOpen)
                db.close()
        }

        private fun copyDatabase(c: Context?, dbFile: File) {
            val myInput = c?.assets?.open(DB_NAME)
            // If the stream cannot be created, the parent directories are made and creation is
            // tried once more.
            val myOutput = try {
                FileOutputStream(dbFile)
            } catch (e: Exception) {
                dbFile.parent?.let { File(it).mkdirs() }
                FileOutputStream(dbFile)
            }
            // Streams the asset named DB_NAME to dbFile in 1024-byte chunks until read returns -1
            // at the end of the stream.
            val buffer = ByteArray(1024)
            var length: Int
            while ((myInput?.read(buffer)).also { length = it!! }!! > 0) {
                myOutput.write(buffer, 0, length)
            }
            myOutput.flush()
            myOutput.close()
            myInput?.close()

            //only for dealing with the old db version
            val oldDbName = "main_v1.db"
            // After a copy, any main_v1.db found at the files path is deleted.
            val file = File(c?.filesDir?.path + oldDbName)
            if (file.exists()) {
                file.delete()
            }
        }

        /**
         * Scans progress rows in cursor order and returns the number of the first level whose
         * is_finished is 0; with rows (1,1), (2,1), (3,0) it returns 3. When no row qualifies or
         * no database opens, level stays empty and 1 is returned.
         */
        fun getCurrentLevel(): Int? {
            val db = openDb()
            var level: String? = ""
            try {
                val cursor: Cursor? = db?.rawQuery("SELECT * FROM $levelsProgressTable", null)
                while (cursor?.moveToNext() == true) {

                    if (cursor.getInt(IS_FINISHED_COLUMN) == 0) {
                        level = cursor.getString(LEVEL_NUMBER_COLUMN)
                        break
                    }
                }
                cursor?.close()

                if (level?.isEmpty() == true) {
                    return 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeDb(db)
            }
            return level?.toInt()
        }

        /**
         * Marks the level finished and stores its star count. Both updates run in one transaction,
         * so they commit together only when setTransactionSuccessful is reached.
         */
        fun setFinishedLevel(levelName: String, stars: Int) {
            val db = openDb()
            db?.beginTransaction()
            try {
                // level name is bound, cast so it compares like a numeric literal
                db?.execSQL("UPDATE $levelsProgressTable SET is_finished=1 WHERE Level=CAST(? AS NUMERIC)", arrayOf<Any>(levelName))
                db?.execSQL("UPDATE $levelsProgressTable SET stars=$stars WHERE Level=CAST(? AS NUMERIC)", arrayOf<Any>(levelName))
                db?.setTransactionSuccessful()
                db?.endTransaction()

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeDb(db)
            }
        }

        /**
         * Sets finishedPractice for the given level inside a transaction.
         */
        fun setFinishedPractice(levelName: String) {
            val db = openDb()
            db?.beginTransaction()
            try {
                db?.execSQL("UPDATE $levelsProgressTable SET finishedPractice=1 WHERE Level=CAST(? AS NUMERIC)", arrayOf<Any>(levelName))
                db?.setTransactionSuccessful()
                db?.endTransaction()

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeDb(db)
            }
        }

        /**
         * levelName is used as the table name, so each level's questions sit in their own table.
         * Rows are read by position (type, details, question, correct answer, options). Rows read
         * before an exception are kept, and the list is normalised and shuffled before it is
         * returned.
         */
        fun getLevelQuestions(levelName: String?): ArrayList<Question>? {
            val result = ArrayList<Question>()
            val db = openDb()
            try {
                val cursor: Cursor? = db?.rawQuery("SELECT * FROM $levelName", null)
                while (cursor?.moveToNext() == true) {
                    val questionTypeColumn = 0
                    val questionDetailsColumn = 1
                    val questionColumn = 2
                    val correctAnswerColumn = 3
                    val optionsColumn = 4

                    val questionDetails = cursor.getString(questionDetailsColumn)
                    val questionType = cursor.getString(questionTypeColumn)
                    val question = cursor.getString(questionColumn)
                    val correctAnswer = cursor.getString(correctAnswerColumn)
                    val options = cursor.getString(optionsColumn)

                    // Question takes options before correctAnswer, the reverse of the column order
                    // read above.
                    val dataObj = Question(
                        getQuestionType(questionType),
                        questionDetails,
                        question,
                        options,
                        correctAnswer
                    )
                    result.add(dataObj)
                }
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeDb(db)
            }
            return checkLevelsQuestions(result)
        }

        /**
         * Returns one Level per progress row built from columns 0, 1 and 2; without an open
         * database the list is empty.
         */
        fun getLevelsDetails(): ArrayList<Level> {
            val db = openDb()
            val cursor: Cursor? = db?.rawQuery("SELECT * FROM $levelsProgressTable", null)
            val list = ArrayList<Level>()
            while (cursor?.moveToNext() == true) {
                list.add(Level(cursor.getString(LEVEL_NUMBER_COLUMN), cursor.getInt(IS_FINISHED_COLUMN), cursor.getInt(2)))
            }
            cursor?.close()
            closeDb(db)
            return list
        }

        /**
         * Copies each question with its question, options and answer trimmed and lowercased, and
         * strips one leading dot from the answer: " .Hello " becomes ".hello" and then "hello".
         * Type and details are kept as read, isPassed resets to false, and a null list returns
         * null.
         */
        private fun checkLevelsQuestions(arrayList: ArrayList<Question>?): ArrayList<Question>? {
            val listRes = ArrayList<Question>()
            if (arrayList == null) return null
            for (element in arrayList) {
                val type = element.type
                val details = element.details
                val question = element.question?.trim()?.lowercase()
                val options = element.options?.trim()?.lowercase()

                var correctAnswer = element.correctAnswer?.trim()?.lowercase()

                if (correctAnswer?.startsWith(".") == true)
                    correctAnswer = correctAnswer.substring(1)


                listRes.add(
                    Question(
                        type,
                        details,
                        question,
                        options,
                        correctAnswer
                    )
                )
            }
            // Shuffling gives a new random order on each call.
            listRes.shuffle()
            return listRes
        }

    }

}
