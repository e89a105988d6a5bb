-- The WANDA schema: the tables and views that the wanda.data classes read and write.
-- Re-runnable: every statement is "if not exists" or "create or replace".
create schema if not exists "WANDA";

-- LDAPRoleGroup, SystemEmail (issue 2)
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

-- LDAPServer, UserDetail (issue 3)

-- AppUser, Config, Role, TenantJob (issue 4)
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

-- AccessLog, App and their views (issue 5)

-- User, Tenant, TenantUser, Job and their views (issue 6)
