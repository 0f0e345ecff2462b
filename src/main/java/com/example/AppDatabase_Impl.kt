package com.example

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
@Generated(value = ["androidx.room.RoomProcessor"])
class AppDatabase_Impl : AppDatabase() {
  private val savedDiagnosisDaoLazy: Lazy<SavedDiagnosisDao> = lazy {
    SavedDiagnosisDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "cb187a768228f0f206a1d3e0ccaaf03f", "fd61a372f5d31674d29400a79b76343b") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `saved_diagnoses` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `horseId` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `rank` TEXT NOT NULL, `nickname` TEXT NOT NULL, `optimalDistance` TEXT NOT NULL, `strategy` TEXT NOT NULL, `charDescription` TEXT NOT NULL, `bettingAdvice` TEXT NOT NULL, `compatibility` TEXT NOT NULL, `growthAdvice` TEXT NOT NULL, `radarSpeed` INTEGER NOT NULL, `radarStamina` INTEGER NOT NULL, `radarPower` INTEGER NOT NULL, `radarTemperament` INTEGER NOT NULL, `radarGuts` INTEGER NOT NULL, `birthdate` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb187a768228f0f206a1d3e0ccaaf03f')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `saved_diagnoses`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSavedDiagnoses: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSavedDiagnoses.put("localId", TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("horseId", TableInfo.Column("horseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("rank", TableInfo.Column("rank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("nickname", TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("optimalDistance", TableInfo.Column("optimalDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("strategy", TableInfo.Column("strategy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("charDescription", TableInfo.Column("charDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("bettingAdvice", TableInfo.Column("bettingAdvice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("compatibility", TableInfo.Column("compatibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("growthAdvice", TableInfo.Column("growthAdvice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("radarSpeed", TableInfo.Column("radarSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("radarStamina", TableInfo.Column("radarStamina", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("radarPower", TableInfo.Column("radarPower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("radarTemperament", TableInfo.Column("radarTemperament", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("radarGuts", TableInfo.Column("radarGuts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDiagnoses.put("birthdate", TableInfo.Column("birthdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSavedDiagnoses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSavedDiagnoses: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSavedDiagnoses: TableInfo = TableInfo("saved_diagnoses", _columnsSavedDiagnoses, _foreignKeysSavedDiagnoses, _indicesSavedDiagnoses)
        val _existingSavedDiagnoses: TableInfo = read(connection, "saved_diagnoses")
        if (!_infoSavedDiagnoses.equals(_existingSavedDiagnoses)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |saved_diagnoses(com.example.SavedDiagnosis).
              | Expected:
              |""".trimMargin() + _infoSavedDiagnoses + """
              |
              | Found:
              |""".trimMargin() + _existingSavedDiagnoses)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "saved_diagnoses")
  }

  public override fun clearAllTables() {
    super.performClear(false, "saved_diagnoses")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SavedDiagnosisDao::class, SavedDiagnosisDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun savedDiagnosisDao(): SavedDiagnosisDao = savedDiagnosisDaoLazy.value
}
