/*
 * Builds and hands out one shared Room database named leopard_db that holds nine entity tables at
 * schema version 8, with one DAO getter per table. getmInstance creates the database lazily on the
 * first call, and every later caller gets the same object. buildDatabase ties the database to the
 * application context and registers the step-by-step migrations from RoomMigrations that cover
 * versions 1 through 8. When no migration path exists, it drops the stored data instead.
 */
package com.yy.leopard.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.support.annotation.NonNull;

import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.friends.MessageInboxDao;
import com.yy.leopard.db.dao.ChatDao;
import com.yy.leopard.db.dao.ChatDaoV2;
import com.yy.leopard.db.dao.MessageBeanDao;
import com.yy.leopard.db.dao.NoticeBeanDao;
import com.yy.leopard.db.dao.ObjectBeanDao;
import com.yy.leopard.db.dao.SettingBeanDao;
import com.yy.leopard.db.dao.UserDao;
import com.yy.leopard.db.dao.VisitorDao;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.ChatV2;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.entities.ObjectBean;
import com.yy.leopard.entities.SettingBean;
import com.yy.leopard.entities.User;
import com.yy.leopard.entities.Visitor;

/**
 * The version here must equal the target of the last migration, MIGRATION_7_8. Each entity listed
 * must match a table that those migrations create or alter.
 */
@Database(entities = {User.class, Chat.class, MessageBean.class, NoticeBean.class, SettingBean.class,
        MessageInboxBean.class, ObjectBean.class, Visitor.class, ChatV2.class}, version = 8, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // The field is volatile so that a thread passing the unsynchronized null check sees a fully
    // built instance, not a partly published one.
    private static volatile AppDatabase sInstance;

    private static final String DB_NAME = "leopard_db";

    /**
     * lazy单例模式获取数据库实例
     */
    public static AppDatabase getmInstance() {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                // A second check inside the lock stops two threads that both saw null from
                // building two databases.
                if (sInstance == null) {
                    sInstance = buildDatabase();
                }
            }
        }
        return sInstance;
    }

    /**
     * 构造AppDatabase实例
     */
    private static AppDatabase buildDatabase() {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
        // fallbackToDestructiveMigration makes Room drop and recreate every table when the stored
        // version has no chain of registered migrations to 8, so that user's data is lost.
        return Room.databaseBuilder(LeopardApp.getInstance(),
                AppDatabase.class, DB_NAME)
                .addCallback(new Callback() {
                    // Both callbacks only delegate to the base class and add no setup of their
                    // own.
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                    }
                })
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(RoomMigrations.MIGRATION_1_2)
                .addMigrations(RoomMigrations.MIGRATION_2_3)
                .addMigrations(RoomMigrations.MIGRATION_3_4)
                .addMigrations(RoomMigrations.MIGRATION_4_5)
                .addMigrations(RoomMigrations.MIGRATION_5_6)
                .addMigrations(RoomMigrations.MIGRATION_6_7)
                .addMigrations(RoomMigrations.MIGRATION_7_8)
                .build();
    }

    // Room supplies the implementation behind each abstract getter, such as ChatDaoV2_Impl for
    // chatDaoV2.
    public abstract UserDao userDao();

    public abstract ChatDao chatDao();

    public abstract MessageBeanDao messageBeanDao();

    public abstract NoticeBeanDao noticeBeanDao();

    public abstract SettingBeanDao settingBeanDao();

    public abstract MessageInboxDao messageInboxDao();

    public abstract ObjectBeanDao objectBeanDao();

    public abstract VisitorDao visitorDao();

    public abstract ChatDaoV2 chatDaoV2();

}
