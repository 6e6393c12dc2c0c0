/*
 * Holds the schema steps that Room runs in order to bring an older leopard_db up to version 8, one
 * Migration object for each version step. AppDatabase registers every step, so a version 3
 * database runs 3→4, then 4→5, and so on up to 8. Each step only issues SQL through the given
 * SupportSQLiteDatabase. The table and column definitions must match what Room expects for the
 * entities, because Room checks the migrated schema against them.
 */
package com.yy.leopard.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;

/**
 * 类文件描述：数据库升级工具类
 * 当数据库结构升级时使用
 */
public class RoomMigrations {
    /**
     * 添加表table_object_bean
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // The column types, NOT NULL flags and primary key must match the ObjectBean entity
            // exactly, or Room's schema check fails after this step runs.
            db.execSQL("CREATE TABLE table_object_bean(\n" +
                    "  id TEXT PRIMARY KEY NOT NULL,\n" +
                    "  createdAt INTEGER NOT NULL DEFAULT 0,\n" +
                    "  updatedAt INTEGER NOT NULL DEFAULT 0,\n" +
                    "  json TEXT \n" +
                    ");");
        }
    };

    /**
     * 添加表table_visitor
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // userId is the only primary key at this version. That is why MIGRATION_7_8 has to
            // rebuild this table to change the key.
            db.execSQL("CREATE TABLE table_visitor(\n" +
                    "  userId INTEGER PRIMARY KEY NOT NULL DEFAULT 0,\n" +
                    "  nickname TEXT, \n" +
                    "  userIconUrl TEXT, \n" +
                    "  sex INTEGER NOT NULL DEFAULT 0,\n" +
                    "  age INTEGER NOT NULL DEFAULT 0,\n" +
                    "  accessTime INTEGER NOT NULL DEFAULT 0);");
        }
    };

    /**
     * 添加表table_message_inbox 的sendStatus字段
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // SQLite needs a non-null default to add a NOT NULL column to a table that has rows,
            // so existing messages get sendStatus 0.
            db.execSQL("ALTER TABLE table_message_inbox ADD COLUMN sendStatus INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * table_message_inbox添加relationLevel关系等级字段,relationTag关系标签
     * 表table_visitor添加currentUserId表示当前登录用户ID
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // The COLUMN keyword is optional in SQLite's ALTER TABLE ADD. Existing rows get
            // relationLevel 0 and relationTag NULL.
            db.execSQL("ALTER TABLE table_message_inbox ADD relationLevel INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE table_message_inbox ADD relationTag TEXT");
            // Visitor rows that already exist get currentUserId 0, so this value becomes part of
            // the composite key in MIGRATION_7_8.
            db.execSQL("ALTER TABLE table_visitor ADD currentUserId INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * table_visitor添加个人签名signature字段
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // The column is nullable, so existing visitors simply get NULL.
            db.execSQL("ALTER TABLE table_visitor ADD signature TEXT");
        }
    };

    /**
     * 添加缓存多条消息的消息表table_chat_v2
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // The from column is written in brackets because FROM is an SQL keyword. msgId is
            // UNIQUE NOT NULL, so one message id can be stored only once.
            db.execSQL("CREATE TABLE table_chat_v2(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, [from] TEXT, icon TEXT, nickname TEXT, toUser TEXT, type TEXT, targetId TEXT, msg TEXT, regTime TEXT, cTime INTEGER NOT NULL DEFAULT 0, sex INTEGER NOT NULL DEFAULT 0, msgId TEXT UNIQUE NOT NULL, pic TEXT, ext TEXT);");
            // The index name follows Room's index_table_column pattern, so the schema Room expects
            // for a unique msgId index matches this one. IF NOT EXISTS keeps the statement from
            // failing if an index with this name is already there.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_table_chat_v2_msgId ON table_chat_v2 (msgId);");
        }
    };

    /**
     * 重建table_visitor表：主键改为(userId,currentUserId)，新增visitTimes字段，保留原有数据
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // SQLite's ALTER TABLE cannot change a primary key, so the table is copied into a new
            // one with the composite key, then swapped in.
            db.execSQL("CREATE TABLE table_visitor_new(\n" +
                    "  userId INTEGER NOT NULL DEFAULT 0,\n" +
                    "  nickname TEXT, \n" +
                    "  userIconUrl TEXT, \n" +
                    "  sex INTEGER NOT NULL DEFAULT 0,\n" +
                    "  age INTEGER NOT NULL DEFAULT 0,\n" +
                    "  accessTime INTEGER NOT NULL DEFAULT 0,\n" +
                    "  currentUserId INTEGER NOT NULL DEFAULT 0,\n" +
                    "  signature TEXT,\n" +
                    "  visitTimes INTEGER NOT NULL DEFAULT 0,\n" +
                    "  PRIMARY KEY(userId,currentUserId));");

            // visitTimes is left out of the column list, so every copied row gets its default of
            // 0. The old key was userId alone, so no two copied rows can clash on (userId,
            // currentUserId).
            db.execSQL("INSERT INTO table_visitor_new (userId,nickname,userIconUrl,sex,age,accessTime,currentUserId,signature) SELECT userId,nickname,userIconUrl,sex,age,accessTime,currentUserId,signature FROM table_visitor");
            // The old table must be dropped before the rename, because the name table_visitor is
            // still taken until then.
            db.execSQL("DROP TABLE table_visitor");
            db.execSQL("ALTER TABLE table_visitor_new RENAME TO table_visitor");
        }
    };
}
