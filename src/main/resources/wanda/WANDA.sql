-- The WANDA schema: the tables and views that the wanda.data classes read and write.
-- Re-runnable: every statement is "if not exists" or "create or replace".
create schema if not exists "WANDA";

-- LDAPRoleGroup, SystemEmail
create table if not exists "WANDA"."LDAPRoleGroup"
 ( "refnum"      bigint       not null primary key
 , "roleId"      varchar(10)  not null
 , "domain_rn"   bigint       not null
 , "groupCn"     varchar(100) not null
 , "created"     timestamptz  not null
 , "lastUpdated" timestamptz  not null
 , "deleted"     timestamptz
 , unique ("roleId", "groupCn")
 );

create table if not exists "WANDA"."SystemEmail"
 ( "refnum"       bigint         not null primary key
 , "userRefnum"   bigint         not null
 , "subject"      varchar(256)   not null
 , "body"         varchar(262144) not null
 , "tenantRefnum" bigint
 , "status"       character(1)   not null
 , "created"      timestamptz    not null
 , "lastUpdated"  timestamptz    not null
 , "deleted"      timestamptz
 );

-- LDAPServer, UserDetail
create table if not exists "WANDA"."LDAPServer"
 ( "refnum"           bigint        not null primary key
 , "url"              varchar(1024) not null
 , "port"             integer       not null
 , "secureConnection" boolean       default true
 , "descr"            varchar(1024)
 , "created"          timestamptz   not null
 , "lastUpdated"      timestamptz   not null
 , "deleted"          timestamptz
 , unique ("url", "port")
 );

create table if not exists "WANDA"."UserDetail"
 ( "userRefnum"    bigint       not null unique
 , "nameTitle"     varchar(16)
 , "nameLast"      varchar(100) not null
 , "nameFirst"     varchar(100) not null
 , "nameMiddle"    varchar(100)
 , "dobTZ"         varchar(5)
 , "dob"           timestamptz
 , "dodTZ"         varchar(5)
 , "dod"           timestamptz
 , "gender"        varchar(2)
 , "race"          varchar(64)
 , "ethnicity"     varchar(64)
 , "citizenship"   varchar(64)
 , "religion"      varchar(64)
 , "languages"     varchar(64)
 , "marital"       varchar(64)
 , "picture"       boolean
 , "address1"      varchar(100)
 , "address2"      varchar(100)
 , "city"          varchar(50)
 , "zipPostal"     varchar(12)
 , "county"        varchar(50)
 , "stateProv"     varchar(50)
 , "country"       varchar(50)
 , "telHome"       varchar(20)
 , "telMobile"     varchar(20)
 , "telMobileText" boolean
 , "telOffice"     varchar(20)
 , "telOfficeExt"  varchar(20)
 , "telFax"        varchar(20)
 , "emailHome"     varchar(50)
 , "emailOffice"   varchar(50)
 , "emailLevel"    integer
 , "created"       timestamptz  not null
 , "lastUpdated"   timestamptz  not null
 , "deleted"       timestamptz
 );

-- AppUser, Config, Role, TenantJob
create table if not exists "WANDA"."AppUser"
 ( "appRefnum"   bigint       not null
 , "userRefnum"  bigint
 , "created"     timestamptz  not null
 , "lastUpdated" timestamptz  not null
 , "deleted"     timestamptz
 , unique ("userRefnum", "appRefnum")
 );

create table if not exists "WANDA"."Config"
 ( "id"               varchar(250) not null
 , "masterPaths"      text[]
 , "authPassthroughs" text[]
 , "guestPaths"       text[]
 , "created"          timestamptz  not null
 , "lastUpdated"      timestamptz  not null
 , "deleted"          timestamptz
 , unique ("id")
 );

create table if not exists "WANDA"."Role"
 ( "id"            varchar(254) not null primary key
 , "value"         varchar(254) not null
 , "label"         varchar(254) not null
 , "deactivatedTZ" character(5)
 , "deactivated"   timestamptz
 , "created"       timestamptz  not null
 , "lastUpdated"   timestamptz  not null
 , "deleted"       timestamptz
 , unique ("value")
 );

create table if not exists "WANDA"."TenantJob"
 ( "refnum"       bigint      not null primary key
 , "userRefnum"   bigint      not null
 , "jobRefnum"    bigint      not null
 , "tenantRefnum" bigint      not null
 , "created"      timestamptz not null
 , "lastUpdated"  timestamptz not null
 , "deleted"      timestamptz
 );

-- AccessLog, App and their views
create table if not exists "WANDA"."AccessLog"
 ( "refnum"       bigint        not null primary key
 , "created"      timestamptz   not null
 , "sessionId"    varchar(128)  not null
 , "userRefnum"   bigint
 , "url"          varchar(1024) not null
 , "responseCode" integer       not null
 );

-- Shared by the daily and the hourly view: one row per request, a login being a request to a
-- URL that contains "/Login", a login error a login that did not answer 200.
create or replace view "WANDA"."AccessLogDailyView" as
select ("created" at time zone 'UTC')::date                                                as "day"
     , count(distinct "sessionId")                                                          as "uniqueSessions"
     , count(distinct "userRefnum")                                                         as "uniqueUsers"
     , count("refnum")                                                                      as "countRequests"
     , count(case when "responseCode" = 200 then 1 end)                                     as "countResponseCode200"
     , count(case when "responseCode" = 400 then 1 end)                                     as "countResponseCode400"
     , count(case when "responseCode" = 401 then 1 end)                                     as "countResponseCode401"
     , count(case when "responseCode" = 404 then 1 end)                                     as "countResponseCode404"
     , count(case when "responseCode" = 500 then 1 end)                                     as "countResponseCode500"
     , count(case when "responseCode" not in (200, 400, 401, 404, 500) then 1 end)          as "countResponseCodeOther"
     , count(case when "url" like '%/Login%' then 1 end)                                    as "countLogins"
     , count(case when "url" like '%/Login%' and "responseCode" <> 200 then 1 end)          as "countLoginErrors"
  from "WANDA"."AccessLog"
 group by 1;

create or replace view "WANDA"."AccessLogHourlyView" as
select date_trunc('hour', "created" at time zone 'UTC') at time zone 'UTC'                 as "hour"
     , count(distinct "sessionId")                                                          as "uniqueSessions"
     , count(distinct "userRefnum")                                                         as "uniqueUsers"
     , count("refnum")                                                                      as "countRequests"
     , count(case when "responseCode" = 200 then 1 end)                                     as "countResponseCode200"
     , count(case when "responseCode" = 400 then 1 end)                                     as "countResponseCode400"
     , count(case when "responseCode" = 401 then 1 end)                                     as "countResponseCode401"
     , count(case when "responseCode" = 404 then 1 end)                                     as "countResponseCode404"
     , count(case when "responseCode" = 500 then 1 end)                                     as "countResponseCode500"
     , count(case when "responseCode" not in (200, 400, 401, 404, 500) then 1 end)          as "countResponseCodeOther"
     , count(case when "url" like '%/Login%' then 1 end)                                    as "countLogins"
     , count(case when "url" like '%/Login%' and "responseCode" <> 200 then 1 end)          as "countLoginErrors"
  from "WANDA"."AccessLog"
 group by 1;

create table if not exists "WANDA"."App"
 ( "refnum" bigint       not null primary key
 , "seq"    integer      not null
 , "label"  varchar(250) not null
 , "home"   varchar(250) not null
 , "id"     varchar(250)
 , "admin"  varchar(250)
 , "path"   varchar(250) not null
 , "active" boolean
 );

create or replace view "WANDA"."AppView" as
select "refnum" as "appRefnum", "seq" as "appSeq", "label" as "appLabel", "home" as "appHome"
     , "id" as "appId", "admin" as "appAdmin", "path" as "appPath", "active" as "appActive"
  from "WANDA"."App";

-- User, Tenant, TenantUser, Job and their views
create table if not exists "WANDA"."User"
 ( "refnum"          bigint       not null primary key
 , "id"              varchar(100) not null
 , "email"           varchar(255) not null
 , "pswdResetCode"   varchar(20)
 , "roles"           text[]       not null default '{}'
 , "loginCount"      integer      not null default 0
 , "lastLoginTZ"     varchar(5)
 , "lastLogin"       timestamptz
 , "lockedTZ"        varchar(5)
 , "locked"          timestamptz
 , "invitedUser"     boolean
 , "inviteCancelled" boolean
 );

create table if not exists "WANDA"."Tenant"
 ( "refnum" bigint      not null primary key
 , "name"   varchar(50)
 );

create table if not exists "WANDA"."TenantUser"
 ( "refnum"       bigint  not null primary key
 , "tenantRefnum" bigint  not null
 , "userRefnum"   bigint  not null
 , "active"       boolean
 );

create table if not exists "WANDA"."Job"
 ( "refnum"      bigint        not null primary key
 , "status"      boolean
 , "startTimeTZ" varchar(5)    not null
 , "startTime"   timestamptz   not null
 , "endTimeTZ"   varchar(5)
 , "endTime"     timestamptz
 , "loadMode"    varchar(250)
 , "zipFile"     varchar(250)  not null
 , "error"       varchar(8192)
 );

-- One row per user and tenant membership.
create or replace view "WANDA"."AdminUsersAndTenantsView" as
select U."refnum"           as "personRefnum"
     , U."id"               as "personId"
     , U."invitedUser"
     , U."lockedTZ"
     , U."locked"
     , U."roles"
     , U."inviteCancelled"
     , U."loginCount"
     , U."lastLoginTZ"
     , U."lastLogin"
     , TU."refnum"          as "tenantUserRefnum"
     , TU."tenantRefnum"
     , TU."active"          as "tenantUserActive"
     , T."name"             as "tenantName"
     , UD."nameTitle"
     , UD."nameLast"
     , UD."nameFirst"
     , UD."nameMiddle"
     , UD."telMobile"
  from "WANDA"."User" U
  join "WANDA"."UserDetail" UD on UD."userRefnum" = U."refnum"
  join "WANDA"."TenantUser" TU on TU."userRefnum" = U."refnum"
  left join "WANDA"."Tenant" T on T."refnum" = TU."tenantRefnum";

-- One row per tenant job, with its tenant's name and its job's run.
create or replace view "WANDA"."TenantJobView" as
select TJ."refnum"
     , TJ."tenantRefnum"
     , T."name"             as "tenantName"
     , TJ."userRefnum"
     , TJ."jobRefnum"
     , TJ."created"
     , J."status"           as "jobStatus"
     , J."startTimeTZ"
     , J."startTime"
     , J."endTimeTZ"
     , J."endTime"
     , J."loadMode"
     , J."zipFile"
     , J."error"
  from "WANDA"."TenantJob" TJ
  join "WANDA"."Job" J on J."refnum" = TJ."jobRefnum"
  left join "WANDA"."Tenant" T on T."refnum" = TJ."tenantRefnum";

-- One row per user, with the password reset code and the names a reset mail needs.
create or replace view "WANDA"."UserResetPasswordView" as
select U."refnum"           as "userRefnum"
     , U."pswdResetCode"
     , U."id"
     , U."email"
     , UD."nameTitle"
     , UD."nameLast"
     , UD."nameFirst"
     , UD."nameMiddle"
     , UD."telMobile"
  from "WANDA"."User" U
  join "WANDA"."UserDetail" UD on UD."userRefnum" = U."refnum";
