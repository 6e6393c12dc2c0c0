/*
 * Defines the Room database for the app's local SQLite store, with nine tables: users, two chat
 * tables, messages, notices, settings, a message inbox, JSON object records and visitors. An open
 * helper built around a delegate creates the tables on a fresh install, drops them when Room falls
 * back to a destructive migration, and checks each table's live schema after a migration, throwing
 * if any table differs. When the database opens, the delegate keeps the connection and starts the
 * invalidation tracker, which watches the same nine table names. Each DAO is created lazily on
 * first request and then reused. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package com.yy.leopard.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.yy.leopard.business.friends.MessageInboxDao;
import com.yy.leopard.business.friends.MessageInboxDao_Impl;
import com.yy.leopard.db.dao.ChatDao;
import com.yy.leopard.db.dao.ChatDaoV2;
import com.yy.leopard.db.dao.ChatDaoV2_Impl;
import com.yy.leopard.db.dao.ChatDao_Impl;
import com.yy.leopard.db.dao.MessageBeanDao;
import com.yy.leopard.db.dao.MessageBeanDao_Impl;
import com.yy.leopard.db.dao.NoticeBeanDao;
import com.yy.leopard.db.dao.NoticeBeanDao_Impl;
import com.yy.leopard.db.dao.ObjectBeanDao;
import com.yy.leopard.db.dao.ObjectBeanDao_Impl;
import com.yy.leopard.db.dao.SettingBeanDao;
import com.yy.leopard.db.dao.SettingBeanDao_Impl;
import com.yy.leopard.db.dao.UserDao;
import com.yy.leopard.db.dao.UserDao_Impl;
import com.yy.leopard.db.dao.VisitorDao;
import com.yy.leopard.db.dao.VisitorDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The concrete database subclass. It owns one cached instance of each DAO, and every DAO it builds
 * is given this database.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled once by its getter. The fields are volatile so that a
   * thread reading without the lock sees either null or a fully built object.
   */
  private volatile UserDao _userDao;
  
  private volatile ChatDao _chatDao;
  
  private volatile MessageBeanDao _messageBeanDao;
  
  private volatile NoticeBeanDao _noticeBeanDao;
  
  private volatile SettingBeanDao _settingBeanDao;
  
  private volatile MessageInboxDao _messageInboxDao;
  
  private volatile ObjectBeanDao _objectBeanDao;
  
  private volatile VisitorDao _visitorDao;
  
  private volatile ChatDaoV2 _chatDaoV2;
  
  /**
   * Builds the SQLite open helper. The RoomOpenHelper callback handles create, open and migration
   * checks, and the factory from the configuration makes the actual helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 8. The two strings passed after it are the identity
    // hash and the legacy hash. RoomOpenHelper compares them with the row kept in
    // room_master_table when the database opens, so the first must match the string that
    // createAllTables writes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Uses an autoincrement surrogate key `_id`, while `userId` is a separate NOT NULL column
        // that is made unique by the index below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_user` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `nickName` TEXT, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `isCurrentUser` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `loginTime` INTEGER NOT NULL, `password` TEXT, `token` TEXT, `userIcon` TEXT, `vipLevel` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `fid` INTEGER NOT NULL, `iconStatus` INTEGER NOT NULL, `idCardStatus` INTEGER NOT NULL, `mobileNo` TEXT, `userIdShow` TEXT, `userStatus` TEXT)");
        // Makes SQLite reject a second row with the same userId. How such a clash is handled
        // depends on the conflict clause of the DAO statement that inserts it.
        _db.execSQL("CREATE UNIQUE INDEX `index_table_user_userId` ON `table_user` (`userId`)");
        // Has no index or NOT NULL on msgId, so duplicate or null message ids are allowed here,
        // unlike the otherwise identical table_chat_v2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_chat` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from` TEXT, `icon` TEXT, `nickname` TEXT, `toUser` TEXT, `type` TEXT, `targetId` TEXT, `msg` TEXT, `regTime` TEXT, `cTime` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `msgId` TEXT, `pic` TEXT, `ext` TEXT)");
        // The primary key is `clientMsgId`, which sits in the middle of the column list. Column
        // order has no effect on which column is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_message` (`boxText` TEXT, `photoUrl` TEXT, `answerType` INTEGER NOT NULL, `answerTypeStr` TEXT, `mediaId` TEXT, `clientMsgId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT, `sendId` TEXT, `receiveId` TEXT, `nickName` TEXT, `avatar` TEXT, `content` TEXT, `sendTime` INTEGER NOT NULL, `typeId` TEXT, `msgStatus` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `pic` TEXT, `ext` TEXT, `isCreateByMyself` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `sourceTypeId` TEXT, `sourceMsgid` TEXT, `from` TEXT, `bigAdventureId` TEXT, `otherReadState` INTEGER NOT NULL, `truthAnswerId` INTEGER NOT NULL, `truthQuestionMsgId` TEXT, `truthQuestionSendId` INTEGER NOT NULL, `bigAdventureAnswerId` INTEGER NOT NULL, `isNeedSendDiamond` INTEGER NOT NULL, `isShowPinkDiamonndNotify` INTEGER NOT NULL, `receiveGift` INTEGER NOT NULL)");
        // The surrogate key is `_msgId`, and the separate text column `msgId` stays nullable with
        // no uniqueness rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_notice` (`id` TEXT, `title` TEXT, `hasContent` INTEGER NOT NULL, `group` INTEGER NOT NULL, `noticeLink` TEXT, `contentLink` TEXT, `content` TEXT, `contentType` TEXT, `contentUrl` TEXT, `sendId` TEXT, `isRead` INTEGER NOT NULL, `sendTime` TEXT, `lifeTime` TEXT, `sendUserIcon` TEXT, `sendUserNickName` TEXT, `toUserId` TEXT, `_msgId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT, `ext` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_setting` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `localPath` TEXT, `url` TEXT, `version` INTEGER NOT NULL)");
        // `userId` is a NOT NULL TEXT column with no index, so several inbox rows may share one
        // userId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_message_inbox` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `nickName` TEXT, `receiveIcon` TEXT, `receiveId` TEXT, `fromUserId` TEXT, `ureadCount` INTEGER NOT NULL, `content` TEXT, `sendTime` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `alipaySign` INTEGER NOT NULL, `conversationType` INTEGER NOT NULL, `conversationFrom` TEXT, `typeId` TEXT, `ext` TEXT, `isSecret` INTEGER NOT NULL, `isShadowShow` INTEGER NOT NULL, `lastReadedTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `isReply` INTEGER NOT NULL, `isCreate` INTEGER NOT NULL, `subtitle` INTEGER NOT NULL, `onLineStatus` INTEGER NOT NULL, `sendStatus` INTEGER NOT NULL, `relationLevel` INTEGER NOT NULL, `relationTag` TEXT)");
        // Keyed by a caller-supplied TEXT id rather than an autoincrement number, with the payload
        // kept as a JSON string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_object_bean` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        // The composite key means a row is unique per pair. For example, userId 5 can appear once
        // under currentUserId 1 and once under currentUserId 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_visitor` (`userId` INTEGER NOT NULL, `nickname` TEXT, `userIconUrl` TEXT, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `accessTime` INTEGER NOT NULL, `currentUserId` INTEGER NOT NULL, `signature` TEXT, `visitTimes` INTEGER NOT NULL, PRIMARY KEY(`userId`, `currentUserId`))");
        // Same columns as table_chat, but msgId is NOT NULL and gets a unique index, so each
        // message id can be stored only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_chat_v2` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from` TEXT, `icon` TEXT, `nickname` TEXT, `toUser` TEXT, `type` TEXT, `targetId` TEXT, `msg` TEXT, `regTime` TEXT, `cTime` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `pic` TEXT, `ext` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_table_chat_v2_msgId` ON `table_chat_v2` (`msgId`)");
        // A bookkeeping table that Room reads to check that the stored schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so a repeated create overwrites
        // the row instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1d0a46cb1a50e061abb74f7dd018cb2e\")");
      }

      // Removes the nine data tables but not room_master_table. SQLite drops each table's indexes
      // along with the table.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_user`");
        _db.execSQL("DROP TABLE IF EXISTS `table_chat`");
        _db.execSQL("DROP TABLE IF EXISTS `table_message`");
        _db.execSQL("DROP TABLE IF EXISTS `table_notice`");
        _db.execSQL("DROP TABLE IF EXISTS `table_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `table_message_inbox`");
        _db.execSQL("DROP TABLE IF EXISTS `table_object_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `table_visitor`");
        _db.execSQL("DROP TABLE IF EXISTS `table_chat_v2`");
      }

      // Runs after createAllTables on a fresh database and passes it to every registered callback
      // in order. mCallbacks is null when none are registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. It keeps the connection and sets up invalidation tracking on it before
      // the registered callbacks receive it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class field that the rest of the database uses.
        mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration and compares each table's expected shape with what the migrated
      // file actually contains. It fails on the first table that differs, so any later tables are
      // not checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, whether it is NOT NULL, and its position in the
        // primary key, where 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(20);
        // `_id` has key position 1, which matches its INTEGER PRIMARY KEY declaration.
        _columnsUser.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsUser.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsUser.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0));
        _columnsUser.put("isCurrentUser", new TableInfo.Column("isCurrentUser", "INTEGER", true, 0));
        _columnsUser.put("regTime", new TableInfo.Column("regTime", "INTEGER", true, 0));
        _columnsUser.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsUser.put("userIcon", new TableInfo.Column("userIcon", "TEXT", false, 0));
        _columnsUser.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0));
        _columnsUser.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsUser.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
        _columnsUser.put("fid", new TableInfo.Column("fid", "INTEGER", true, 0));
        _columnsUser.put("iconStatus", new TableInfo.Column("iconStatus", "INTEGER", true, 0));
        _columnsUser.put("idCardStatus", new TableInfo.Column("idCardStatus", "INTEGER", true, 0));
        _columnsUser.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", false, 0));
        _columnsUser.put("userIdShow", new TableInfo.Column("userIdShow", "TEXT", false, 0));
        _columnsUser.put("userStatus", new TableInfo.Column("userStatus", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        // The expected index records its name, uniqueness and column list. A migration that
        // creates it under another name or without UNIQUE fails the comparison below.
        _indicesUser.add(new TableInfo.Index("index_table_user_userId", true, Arrays.asList("userId")));
        final TableInfo _infoUser = new TableInfo("table_user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the table's actual columns, foreign keys and indexes from the open database.
        final TableInfo _existingUser = TableInfo.read(_db, "table_user");
        // The comparison includes nullability and key positions. For example, a migration that
        // adds `userStatus` as TEXT NOT NULL would fail here, because the column is expected to be
        // nullable.
        if (!_infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle table_user(com.yy.leopard.entities.User).\n"
              + " Expected:\n" + _infoUser + "\n"
              + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(14);
        _columnsChat.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsChat.put("from", new TableInfo.Column("from", "TEXT", false, 0));
        _columnsChat.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsChat.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsChat.put("toUser", new TableInfo.Column("toUser", "TEXT", false, 0));
        _columnsChat.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsChat.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0));
        _columnsChat.put("msg", new TableInfo.Column("msg", "TEXT", false, 0));
        _columnsChat.put("regTime", new TableInfo.Column("regTime", "TEXT", false, 0));
        _columnsChat.put("cTime", new TableInfo.Column("cTime", "INTEGER", true, 0));
        _columnsChat.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsChat.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0));
        _columnsChat.put("pic", new TableInfo.Column("pic", "TEXT", false, 0));
        _columnsChat.put("ext", new TableInfo.Column("ext", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChat = new TableInfo("table_chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(_db, "table_chat");
        if (!_infoChat.equals(_existingChat)) {
          throw new IllegalStateException("Migration didn't properly handle table_chat(com.yy.leopard.entities.Chat).\n"
              + " Expected:\n" + _infoChat + "\n"
              + " Found:\n" + _existingChat);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(33);
        _columnsMessage.put("boxText", new TableInfo.Column("boxText", "TEXT", false, 0));
        _columnsMessage.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0));
        _columnsMessage.put("answerType", new TableInfo.Column("answerType", "INTEGER", true, 0));
        _columnsMessage.put("answerTypeStr", new TableInfo.Column("answerTypeStr", "TEXT", false, 0));
        _columnsMessage.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0));
        // clientMsgId is key position 1 even though it is the sixth column, which mirrors its
        // CREATE statement.
        _columnsMessage.put("clientMsgId", new TableInfo.Column("clientMsgId", "INTEGER", true, 1));
        _columnsMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0));
        _columnsMessage.put("sendId", new TableInfo.Column("sendId", "TEXT", false, 0));
        _columnsMessage.put("receiveId", new TableInfo.Column("receiveId", "TEXT", false, 0));
        _columnsMessage.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsMessage.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsMessage.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0));
        _columnsMessage.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0));
        _columnsMessage.put("msgStatus", new TableInfo.Column("msgStatus", "INTEGER", true, 0));
        _columnsMessage.put("sendState", new TableInfo.Column("sendState", "INTEGER", true, 0));
        _columnsMessage.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsMessage.put("pic", new TableInfo.Column("pic", "TEXT", false, 0));
        _columnsMessage.put("ext", new TableInfo.Column("ext", "TEXT", false, 0));
        _columnsMessage.put("isCreateByMyself", new TableInfo.Column("isCreateByMyself", "INTEGER", true, 0));
        _columnsMessage.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0));
        _columnsMessage.put("sourceTypeId", new TableInfo.Column("sourceTypeId", "TEXT", false, 0));
        _columnsMessage.put("sourceMsgid", new TableInfo.Column("sourceMsgid", "TEXT", false, 0));
        _columnsMessage.put("from", new TableInfo.Column("from", "TEXT", false, 0));
        _columnsMessage.put("bigAdventureId", new TableInfo.Column("bigAdventureId", "TEXT", false, 0));
        _columnsMessage.put("otherReadState", new TableInfo.Column("otherReadState", "INTEGER", true, 0));
        _columnsMessage.put("truthAnswerId", new TableInfo.Column("truthAnswerId", "INTEGER", true, 0));
        _columnsMessage.put("truthQuestionMsgId", new TableInfo.Column("truthQuestionMsgId", "TEXT", false, 0));
        _columnsMessage.put("truthQuestionSendId", new TableInfo.Column("truthQuestionSendId", "INTEGER", true, 0));
        _columnsMessage.put("bigAdventureAnswerId", new TableInfo.Column("bigAdventureAnswerId", "INTEGER", true, 0));
        _columnsMessage.put("isNeedSendDiamond", new TableInfo.Column("isNeedSendDiamond", "INTEGER", true, 0));
        _columnsMessage.put("isShowPinkDiamonndNotify", new TableInfo.Column("isShowPinkDiamonndNotify", "INTEGER", true, 0));
        _columnsMessage.put("receiveGift", new TableInfo.Column("receiveGift", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("table_message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "table_message");
        if (!_infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle table_message(com.yy.leopard.entities.MessageBean).\n"
              + " Expected:\n" + _infoMessage + "\n"
              + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsNotice = new HashMap<String, TableInfo.Column>(19);
        _columnsNotice.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsNotice.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotice.put("hasContent", new TableInfo.Column("hasContent", "INTEGER", true, 0));
        _columnsNotice.put("group", new TableInfo.Column("group", "INTEGER", true, 0));
        _columnsNotice.put("noticeLink", new TableInfo.Column("noticeLink", "TEXT", false, 0));
        _columnsNotice.put("contentLink", new TableInfo.Column("contentLink", "TEXT", false, 0));
        _columnsNotice.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsNotice.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0));
        _columnsNotice.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0));
        _columnsNotice.put("sendId", new TableInfo.Column("sendId", "TEXT", false, 0));
        _columnsNotice.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        _columnsNotice.put("sendTime", new TableInfo.Column("sendTime", "TEXT", false, 0));
        _columnsNotice.put("lifeTime", new TableInfo.Column("lifeTime", "TEXT", false, 0));
        _columnsNotice.put("sendUserIcon", new TableInfo.Column("sendUserIcon", "TEXT", false, 0));
        _columnsNotice.put("sendUserNickName", new TableInfo.Column("sendUserNickName", "TEXT", false, 0));
        _columnsNotice.put("toUserId", new TableInfo.Column("toUserId", "TEXT", false, 0));
        // `_msgId` is the notice key, position 1, while the separate `msgId` column is expected to
        // be nullable with key position 0.
        _columnsNotice.put("_msgId", new TableInfo.Column("_msgId", "INTEGER", true, 1));
        _columnsNotice.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0));
        _columnsNotice.put("ext", new TableInfo.Column("ext", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotice = new TableInfo("table_notice", _columnsNotice, _foreignKeysNotice, _indicesNotice);
        final TableInfo _existingNotice = TableInfo.read(_db, "table_notice");
        if (!_infoNotice.equals(_existingNotice)) {
          throw new IllegalStateException("Migration didn't properly handle table_notice(com.yy.leopard.entities.NoticeBean).\n"
              + " Expected:\n" + _infoNotice + "\n"
              + " Found:\n" + _existingNotice);
        }
        final HashMap<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(5);
        _columnsSetting.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsSetting.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsSetting.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0));
        _columnsSetting.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsSetting.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetting = new TableInfo("table_setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
        final TableInfo _existingSetting = TableInfo.read(_db, "table_setting");
        if (!_infoSetting.equals(_existingSetting)) {
          throw new IllegalStateException("Migration didn't properly handle table_setting(com.yy.leopard.entities.SettingBean).\n"
              + " Expected:\n" + _infoSetting + "\n"
              + " Found:\n" + _existingSetting);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageInbox = new HashMap<String, TableInfo.Column>(27);
        _columnsMessageInbox.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsMessageInbox.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
        _columnsMessageInbox.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsMessageInbox.put("receiveIcon", new TableInfo.Column("receiveIcon", "TEXT", false, 0));
        _columnsMessageInbox.put("receiveId", new TableInfo.Column("receiveId", "TEXT", false, 0));
        _columnsMessageInbox.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", false, 0));
        _columnsMessageInbox.put("ureadCount", new TableInfo.Column("ureadCount", "INTEGER", true, 0));
        _columnsMessageInbox.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsMessageInbox.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0));
        _columnsMessageInbox.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0));
        _columnsMessageInbox.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0));
        _columnsMessageInbox.put("alipaySign", new TableInfo.Column("alipaySign", "INTEGER", true, 0));
        _columnsMessageInbox.put("conversationType", new TableInfo.Column("conversationType", "INTEGER", true, 0));
        _columnsMessageInbox.put("conversationFrom", new TableInfo.Column("conversationFrom", "TEXT", false, 0));
        _columnsMessageInbox.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0));
        _columnsMessageInbox.put("ext", new TableInfo.Column("ext", "TEXT", false, 0));
        _columnsMessageInbox.put("isSecret", new TableInfo.Column("isSecret", "INTEGER", true, 0));
        _columnsMessageInbox.put("isShadowShow", new TableInfo.Column("isShadowShow", "INTEGER", true, 0));
        _columnsMessageInbox.put("lastReadedTime", new TableInfo.Column("lastReadedTime", "INTEGER", true, 0));
        _columnsMessageInbox.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0));
        _columnsMessageInbox.put("isReply", new TableInfo.Column("isReply", "INTEGER", true, 0));
        _columnsMessageInbox.put("isCreate", new TableInfo.Column("isCreate", "INTEGER", true, 0));
        _columnsMessageInbox.put("subtitle", new TableInfo.Column("subtitle", "INTEGER", true, 0));
        _columnsMessageInbox.put("onLineStatus", new TableInfo.Column("onLineStatus", "INTEGER", true, 0));
        _columnsMessageInbox.put("sendStatus", new TableInfo.Column("sendStatus", "INTEGER", true, 0));
        _columnsMessageInbox.put("relationLevel", new TableInfo.Column("relationLevel", "INTEGER", true, 0));
        _columnsMessageInbox.put("relationTag", new TableInfo.Column("relationTag", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageInbox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageInbox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageInbox = new TableInfo("table_message_inbox", _columnsMessageInbox, _foreignKeysMessageInbox, _indicesMessageInbox);
        final TableInfo _existingMessageInbox = TableInfo.read(_db, "table_message_inbox");
        if (!_infoMessageInbox.equals(_existingMessageInbox)) {
          throw new IllegalStateException("Migration didn't properly handle table_message_inbox(com.yy.leopard.business.friends.MessageInboxBean).\n"
              + " Expected:\n" + _infoMessageInbox + "\n"
              + " Found:\n" + _existingMessageInbox);
        }
        final HashMap<String, TableInfo.Column> _columnsObjectBean = new HashMap<String, TableInfo.Column>(4);
        // The TEXT primary key is expected to be NOT NULL, which matches `id TEXT NOT NULL` in the
        // CREATE statement.
        _columnsObjectBean.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsObjectBean.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsObjectBean.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsObjectBean.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObjectBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObjectBean = new TableInfo("table_object_bean", _columnsObjectBean, _foreignKeysObjectBean, _indicesObjectBean);
        final TableInfo _existingObjectBean = TableInfo.read(_db, "table_object_bean");
        if (!_infoObjectBean.equals(_existingObjectBean)) {
          throw new IllegalStateException("Migration didn't properly handle table_object_bean(com.yy.leopard.entities.ObjectBean).\n"
              + " Expected:\n" + _infoObjectBean + "\n"
              + " Found:\n" + _existingObjectBean);
        }
        final HashMap<String, TableInfo.Column> _columnsVisitor = new HashMap<String, TableInfo.Column>(9);
        // Positions 1 and 2, given here and on currentUserId, encode the composite key order
        // (userId, currentUserId). A migration that reverses that order would not match.
        _columnsVisitor.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsVisitor.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsVisitor.put("userIconUrl", new TableInfo.Column("userIconUrl", "TEXT", false, 0));
        _columnsVisitor.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsVisitor.put("age", new TableInfo.Column("age", "INTEGER", true, 0));
        _columnsVisitor.put("accessTime", new TableInfo.Column("accessTime", "INTEGER", true, 0));
        _columnsVisitor.put("currentUserId", new TableInfo.Column("currentUserId", "INTEGER", true, 2));
        _columnsVisitor.put("signature", new TableInfo.Column("signature", "TEXT", false, 0));
        _columnsVisitor.put("visitTimes", new TableInfo.Column("visitTimes", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitor = new TableInfo("table_visitor", _columnsVisitor, _foreignKeysVisitor, _indicesVisitor);
        final TableInfo _existingVisitor = TableInfo.read(_db, "table_visitor");
        if (!_infoVisitor.equals(_existingVisitor)) {
          throw new IllegalStateException("Migration didn't properly handle table_visitor(com.yy.leopard.entities.Visitor).\n"
              + " Expected:\n" + _infoVisitor + "\n"
              + " Found:\n" + _existingVisitor);
        }
        final HashMap<String, TableInfo.Column> _columnsChatV2 = new HashMap<String, TableInfo.Column>(14);
        _columnsChatV2.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsChatV2.put("from", new TableInfo.Column("from", "TEXT", false, 0));
        _columnsChatV2.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsChatV2.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsChatV2.put("toUser", new TableInfo.Column("toUser", "TEXT", false, 0));
        _columnsChatV2.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsChatV2.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0));
        _columnsChatV2.put("msg", new TableInfo.Column("msg", "TEXT", false, 0));
        _columnsChatV2.put("regTime", new TableInfo.Column("regTime", "TEXT", false, 0));
        _columnsChatV2.put("cTime", new TableInfo.Column("cTime", "INTEGER", true, 0));
        _columnsChatV2.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        // Unlike table_chat, msgId here must be NOT NULL, so a migration that copies rows from
        // table_chat must leave no null msgId.
        _columnsChatV2.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0));
        _columnsChatV2.put("pic", new TableInfo.Column("pic", "TEXT", false, 0));
        _columnsChatV2.put("ext", new TableInfo.Column("ext", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatV2 = new HashSet<TableInfo.Index>(1);
        // The expected unique index on msgId must exist with this exact name for the check to
        // pass.
        _indicesChatV2.add(new TableInfo.Index("index_table_chat_v2_msgId", true, Arrays.asList("msgId")));
        final TableInfo _infoChatV2 = new TableInfo("table_chat_v2", _columnsChatV2, _foreignKeysChatV2, _indicesChatV2);
        final TableInfo _existingChatV2 = TableInfo.read(_db, "table_chat_v2");
        if (!_infoChatV2.equals(_existingChatV2)) {
          throw new IllegalStateException("Migration didn't properly handle table_chat_v2(com.yy.leopard.entities.ChatV2).\n"
              + " Expected:\n" + _infoChatV2 + "\n"
              + " Found:\n" + _existingChatV2);
        }
      }
    }, "1d0a46cb1a50e061abb74f7dd018cb2e", "28e296353b03b7c212c5a8c9e2b465c5");
    // Builds the helper configuration from the context, the database name and the RoomOpenHelper
    // callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The helper comes from whichever factory the configuration supplies, so this class never
    // creates a SQLite helper directly.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The list of tables the tracker watches. It must name the same nine tables that are created, or
   * observers of an unlisted table receive no change notices.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "table_user","table_chat","table_message","table_notice","table_setting","table_message_inbox","table_object_bean","table_visitor","table_chat_v2");
  }

  /**
   * Deletes all rows but keeps the schema. Autoincrement counters kept by SQLite for these tables
   * are not reset by a DELETE.
   */
  @Override
  public void clearAllTables() {
    // Room's check that throws when this is called on the main thread, unless the database was
    // built to allow main-thread queries.
    super.assertNotMainThread();
    // Gets the writable connection up front so that the finally block can still use it after the
    // transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run in one transaction, so either every table is emptied or, on an exception,
      // none is.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these deletes is free.
      _db.execSQL("DELETE FROM `table_user`");
      _db.execSQL("DELETE FROM `table_chat`");
      _db.execSQL("DELETE FROM `table_message`");
      _db.execSQL("DELETE FROM `table_notice`");
      _db.execSQL("DELETE FROM `table_setting`");
      _db.execSQL("DELETE FROM `table_message_inbox`");
      _db.execSQL("DELETE FROM `table_object_bean`");
      _db.execSQL("DELETE FROM `table_visitor`");
      _db.execSQL("DELETE FROM `table_chat_v2`");
      // Without this mark, endTransaction rolls back all the deletes.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not a delete threw.
      super.endTransaction();
      // Flush the WAL and reclaim space unless still inside an outer transaction
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM while any transaction is open, so it runs only when this call was
      // not nested in a caller's transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * All nine getters use the same double-checked lazy creation. The fast path reads the volatile
   * field without locking, and the slow path creates the DAO under the lock on this database.
   */
  @Override
  public UserDao userDao() {
    // Once the DAO exists, callers skip the lock entirely.
    if (_userDao != null) {
      return _userDao;
    } else {
      // The lock is this database object, which the other eight getters also use, so the DAOs are
      // created one at a time.
      synchronized(this) {
        // The field is checked again under the lock because another thread may have created the
        // DAO after the first check. Without this check two instances could be made.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy pattern, giving one ChatDao_Impl for table_chat.
   */
  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  /**
   * Same lazy pattern for the message DAO.
   */
  @Override
  public MessageBeanDao messageBeanDao() {
    if (_messageBeanDao != null) {
      return _messageBeanDao;
    } else {
      synchronized(this) {
        if(_messageBeanDao == null) {
          _messageBeanDao = new MessageBeanDao_Impl(this);
        }
        return _messageBeanDao;
      }
    }
  }

  /**
   * Same lazy pattern for the notice DAO.
   */
  @Override
  public NoticeBeanDao noticeBeanDao() {
    if (_noticeBeanDao != null) {
      return _noticeBeanDao;
    } else {
      synchronized(this) {
        if(_noticeBeanDao == null) {
          _noticeBeanDao = new NoticeBeanDao_Impl(this);
        }
        return _noticeBeanDao;
      }
    }
  }

  /**
   * Same lazy pattern for the setting DAO.
   */
  @Override
  public SettingBeanDao settingBeanDao() {
    if (_settingBeanDao != null) {
      return _settingBeanDao;
    } else {
      synchronized(this) {
        if(_settingBeanDao == null) {
          _settingBeanDao = new SettingBeanDao_Impl(this);
        }
        return _settingBeanDao;
      }
    }
  }

  /**
   * Same lazy pattern. This DAO's implementation lives in another package but is still built with
   * this database.
   */
  @Override
  public MessageInboxDao messageInboxDao() {
    if (_messageInboxDao != null) {
      return _messageInboxDao;
    } else {
      synchronized(this) {
        if(_messageInboxDao == null) {
          _messageInboxDao = new MessageInboxDao_Impl(this);
        }
        return _messageInboxDao;
      }
    }
  }

  /**
   * Same lazy pattern for the JSON object-record DAO.
   */
  @Override
  public ObjectBeanDao objectBeanDao() {
    if (_objectBeanDao != null) {
      return _objectBeanDao;
    } else {
      synchronized(this) {
        if(_objectBeanDao == null) {
          _objectBeanDao = new ObjectBeanDao_Impl(this);
        }
        return _objectBeanDao;
      }
    }
  }

  /**
   * Same lazy pattern for the visitor DAO, whose table uses the composite key.
   */
  @Override
  public VisitorDao visitorDao() {
    if (_visitorDao != null) {
      return _visitorDao;
    } else {
      synchronized(this) {
        if(_visitorDao == null) {
          _visitorDao = new VisitorDao_Impl(this);
        }
        return _visitorDao;
      }
    }
  }

  /**
   * Same lazy pattern for the DAO of table_chat_v2, where msgId is unique and NOT NULL.
   */
  @Override
  public ChatDaoV2 chatDaoV2() {
    if (_chatDaoV2 != null) {
      return _chatDaoV2;
    } else {
      synchronized(this) {
        if(_chatDaoV2 == null) {
          _chatDaoV2 = new ChatDaoV2_Impl(this);
        }
        return _chatDaoV2;
      }
    }
  }
}
